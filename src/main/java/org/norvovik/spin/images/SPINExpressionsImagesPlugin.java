/*
 * Maps SPIN expression nodes and the sp:Expression type to one shared image, and returns null when
 * the node or type does not match.
 */
package org.norvovik.spin.images;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

import org.norvovik.core.images.IImagesPlugin;
import org.norvovik.core.images.ImageMetadata;
import org.norvovik.spin.Activator;
import org.norvovik.spin.util.SPINExpressions;
import org.norvovik.spin.vocabulary.SP;

/**
 * Provides an image for SPIN expressions.
 */
public class SPINExpressionsImagesPlugin implements IImagesPlugin {
	
	/**
	 * Single shared metadata instance, keyed by the plugin id and the name Expression, that both
	 * lookups return.
	 */
	public final static ImageMetadata Expression = new ImageMetadata(Activator.PLUGIN_ID, "Expression");


	@Override
	public ImageMetadata getImage(RDFNode node) {
		if(SPINExpressions.isExpression(node)) {
			return Expression;
		}
		else {
			return null;
		}
	}


	@Override
	public ImageMetadata getTypeImage(Resource type) {
		if(SP.Expression.equals(type)) {
			return Expression;
		}
		else {
			return null;
		}
	}
}
