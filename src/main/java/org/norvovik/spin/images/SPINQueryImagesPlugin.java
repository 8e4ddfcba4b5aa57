/*
 * Chooses an image for SPIN query resources, template calls and magic properties. getImage checks
 * for the magic property type first. It then follows a template call to its template's body
 * command and hands the rdf:type of the resulting resource to getTypeImage. getTypeImage maps
 * Construct, the four query types and MagicProperty to their images. Any missing step yields null.
 */
package org.norvovik.spin.images;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDF;

import org.norvovik.core.images.IImagesPlugin;
import org.norvovik.core.images.ImageMetadata;
import org.norvovik.spin.Activator;
import org.norvovik.spin.model.Command;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.Template;
import org.norvovik.spin.model.TemplateCall;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

/**
 * Provides images for SPIN queries, template calls and magic properties.
 */
public class SPINQueryImagesPlugin implements IImagesPlugin {
	
	public final static ImageMetadata Construct = new ImageMetadata(Activator.PLUGIN_ID, "Construct");
	
	private static final ImageMetadata MagicProperty = new ImageMetadata(Activator.PLUGIN_ID, "MagicProperty");
	
	public final static ImageMetadata Query = new ImageMetadata(Activator.PLUGIN_ID, "Query");
	

	public ImageMetadata getImage(RDFNode node) {
		if(node instanceof Resource) {
			Resource current = (Resource)node;
			// Skips models for which SP.exists reports false, so the node lookups below never run
			// for them.
			if(SP.exists(current.getModel())) {
				if(current.hasProperty(RDF.type, SPIN.MagicProperty)) {
					return MagicProperty;
				}
				// A template call takes the image of its template's body, so a call to a template
				// whose body is an sp:Construct shows the Construct image; a call with no template
				// or no body returns null.
				TemplateCall templateCall = SPINFactory.asTemplateCall(current);
				if(templateCall != null) {
					Template template = templateCall.getTemplate();
					if(template == null) {
						return null;
					}
					Command query = template.getBody();
					if(query == null) {
						return null;
					}
					current = query;
				}
				Statement typeS = current.getProperty(RDF.type);
				// Only one rdf:type statement is checked, as returned by getProperty; a blank-node
				// or literal type gives null.
				if(typeS != null && typeS.getObject().isURIResource()) {
					return getTypeImage(typeS.getResource());
				}
			}
		}
		return null;
	}


	@Override
	public ImageMetadata getTypeImage(Resource type) {
		if(SP.Construct.equals(type)) {
			return Construct;
		}
		else if(SP.Query.equals(type) || SP.Select.equals(type) ||
				SP.Ask.equals(type) || SP.Describe.equals(type)) {
			return Query;
		}
		else if(SPIN.MagicProperty.equals(type)) {
			return MagicProperty;
		}
		else {
			return null;
		}
	}
}
