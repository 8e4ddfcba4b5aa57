// Stand-in for the host workbench: visits workspace resources.
package org.eclipse.core.resources;

import org.eclipse.core.runtime.CoreException;

public interface IResourceVisitor {

	/**
	 * Returns true to visit the children of resource.
	 */
	boolean visit(IResource resource) throws CoreException;
}
