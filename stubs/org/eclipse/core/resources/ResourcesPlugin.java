// Stand-in for the host workbench: the Eclipse workspace, over a folder of the file system.
package org.eclipse.core.resources;

import java.io.File;

public class ResourcesPlugin {
	
	private static IWorkspace workspace;
	

	public static IWorkspace getWorkspace() {
		return workspace;
	}
	
	
	/**
	 * Stand-in only: opens the workspace on a folder.
	 */
	public static void open(File folder) {
		IWorkspaceRoot root = new LocalResource.Folder(folder);
		workspace = () -> root;
	}
}
