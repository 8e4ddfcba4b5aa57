// Stand-in for the host workbench: a workspace folder.
package org.eclipse.core.resources;

public interface IContainer extends IResource {
}
