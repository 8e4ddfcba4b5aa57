// Stand-in for the host workbench: knows the ranges of paths, contributed to
// org.norvovik.core.pathMetadataPlugins.
package org.norvovik.core.paths;

import com.hp.hpl.jena.rdf.model.Resource;

public interface IPathMetadataPlugin {

	/**
	 * The range of the path, or null if this plugin does not know it.
	 */
	Resource getRange(IObjectPath path);
}
