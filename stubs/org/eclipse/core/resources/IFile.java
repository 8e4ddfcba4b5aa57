// Stand-in for the host workbench: a workspace file.
package org.eclipse.core.resources;

public interface IFile extends IResource {
}
