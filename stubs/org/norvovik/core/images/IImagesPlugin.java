// Stand-in for the host workbench: supplies images, contributed to org.norvovik.core.imagesPlugins.
package org.norvovik.core.images;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

public interface IImagesPlugin {

	/**
	 * The image of a node, or null if this plugin has none.
	 */
	ImageMetadata getImage(RDFNode node);
	

	/**
	 * The image of the instances of a type, or null if this plugin has none.
	 */
	ImageMetadata getTypeImage(Resource type);
}
