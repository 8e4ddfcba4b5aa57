// Stand-in for the host workbench: the root folder of the Eclipse workspace.
package org.eclipse.core.resources;

public interface IWorkspaceRoot extends IContainer {
}
