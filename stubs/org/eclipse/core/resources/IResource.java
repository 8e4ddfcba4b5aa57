// Stand-in for the host workbench: a workspace file or folder.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;

public interface IResource {
	
	int DEPTH_INFINITE = 2;
	

	/**
	 * Visits this resource and, while the visitor returns true, its members.
	 */
	void accept(IResourceVisitor visitor) throws CoreException;
	

	/**
	 * The part of the name after the last dot, or null.
	 */
	String getFileExtension();
	
	
	IPath getLocation();
	
	
	String getName();
	
	
	void refreshLocal(int depth, IProgressMonitor monitor) throws CoreException;
}
