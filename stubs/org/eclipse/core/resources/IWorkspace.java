// Stand-in for the host workbench: the Eclipse workspace.
package org.eclipse.core.resources;

public interface IWorkspace {

	IWorkspaceRoot getRoot();
}
