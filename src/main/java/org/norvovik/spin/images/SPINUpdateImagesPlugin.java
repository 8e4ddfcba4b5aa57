/*
 * Gives the shared Modify image to SPIN update resources whose rdf:type is sp:Delete, sp:Insert or
 * sp:Modify, and null to other nodes and types. getImage reads one URI rdf:type and passes it to
 * getTypeImage.
 */
package org.norvovik.spin.images;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDF;

import org.norvovik.core.images.IImagesPlugin;
import org.norvovik.core.images.ImageMetadata;
import org.norvovik.spin.Activator;
import org.norvovik.spin.vocabulary.SP;

/**
 * Provides images for SPIN updates.
 */
public class SPINUpdateImagesPlugin implements IImagesPlugin {
	
	public final static ImageMetadata Modify = new ImageMetadata(Activator.PLUGIN_ID, "Modify");
	
	// Delete and Insert share the Modify image
	public final static ImageMetadata Delete = Modify;
	
	/**
	 * Private alias of Modify, so getTypeImage returns the same instance for all three update
	 * types.
	 */
	private static final ImageMetadata Insert = Modify;
	

	public ImageMetadata getImage(RDFNode node) {
		if(node instanceof Resource) {
			Resource resource = (Resource)node;
			if(SP.exists(resource.getModel())) {
				Statement typeS = resource.getProperty(RDF.type);
				// A missing type, or one that is not a URI resource, leads to null.
				if(typeS != null && typeS.getObject().isURIResource()) {
					return getTypeImage(typeS.getResource());
				}
			}
		}
		return null;
	}


	@Override
	public ImageMetadata getTypeImage(Resource type) {
		if(SP.Delete.equals(type)) {
			return Delete;
		}
		else if(SP.Insert.equals(type)) {
			return Insert;
		}
		else if(SP.Modify.equals(type)) {
			return Modify;
		}
		else {
			return null;
		}
	}
}
