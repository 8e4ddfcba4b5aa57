/*
 * Checks which images the plug-in's contributed imagesPlugins return for queries, template calls,
 * magic properties, updates and expressions, both by node and by type. getImage walks the plugins
 * in extension order and takes the first non-null image, asserting that it has a URL.
 */
package org.norvovik.spin.images;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.core.images.IImagesPlugin;
import org.norvovik.core.images.ImageMetadata;
import org.norvovik.eclipsex.bundles.GetExtensions;
import org.norvovik.spin.util.SPINExpressions;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

/**
 * The images that the plug-in's contributed images plugins give the host, for nodes and for types.
 */
public class TestImagesPlugins {
	
	/**
	 * The image of the first contributed plugin that has one, for a node or else for a type.
	 */
	private static ImageMetadata getImage(RDFNode node, Resource type) {
		for(IImagesPlugin plugin : GetExtensions.<IImagesPlugin>getClassExtensions("org.norvovik.core.imagesPlugins")) {
			// Exactly one lookup runs per plugin: by node when one is given, otherwise by type.
			ImageMetadata image = node != null ? plugin.getImage(node) : plugin.getTypeImage(type);
			if(image != null) {
				Assert.assertNotNull(image.getURL());
				return image;
			}
		}
		return null;
	}
	

	@Test
	public void testImages() {
		// SP's statements are added so that the plugins can tell which classes are queries or
		// updates.
		Model model = ModelFactory.createDefaultModel().add(SP.getModel());
		Resource construct = model.createResource(SP.Construct);
		Resource template = model.createResource("urn:T", SPIN.Template).addProperty(SPIN.body, construct);
		Assert.assertSame(SPINQueryImagesPlugin.Construct, getImage(construct, null));
		// A call of a template whose spin:body is a CONSTRUCT gets the Construct image.
		Assert.assertSame(SPINQueryImagesPlugin.Construct, getImage(model.createResource(template), null));
		// DESCRIBE has no image of its own and falls back to the generic Query image.
		Assert.assertSame(SPINQueryImagesPlugin.Query, getImage(model.createResource(SP.Describe), null));
		ImageMetadata magicProperty = getImage(null, SPIN.MagicProperty);
		Assert.assertNotNull(magicProperty);
		Assert.assertSame(magicProperty, getImage(model.createResource("urn:mp", SPIN.MagicProperty), null));
		// sp:Delete is shown with the Modify image.
		Assert.assertSame(SPINUpdateImagesPlugin.Modify, getImage(model.createResource(SP.Delete), null));
		Assert.assertSame(SPINExpressionsImagesPlugin.Expression, getImage(SPINExpressions.parseExpression("?a + 1", model), null));
		// In a model without SP's statements, no plugin gives a Construct resource an image.
		Assert.assertNull(getImage(ModelFactory.createDefaultModel().createResource(SP.Construct), null));
		Assert.assertSame(SPINQueryImagesPlugin.Query, getImage(null, SP.Ask));
		Assert.assertSame(SPINUpdateImagesPlugin.Modify, getImage(null, SP.Insert));
		Assert.assertSame(SPINExpressionsImagesPlugin.Expression, getImage(null, SP.Expression));
	}
}
