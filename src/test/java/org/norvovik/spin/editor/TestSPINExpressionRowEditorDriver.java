/*
 * Checks that the expression driver accepts text with or without the {= } wrapper and builds the
 * same sp:add expression from both. It claims the results and expected type sp:Expression, and
 * reports parse errors.
 */
package org.norvovik.spin.editor;

import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.core.paths.IObjectPath;
import org.norvovik.core.paths.PropertyPathFactory;
import org.norvovik.spin.vocabulary.SP;

/**
 * The expression editor, with and without the {= } wrapper.
 */
public class TestSPINExpressionRowEditorDriver {

	@Test
	public void testExpressions() {
		// The path is rdfs:label on a fresh blank node, with no range or argument to constrain it.
		IObjectPath path = PropertyPathFactory.get().createObjectPath(ModelFactory.createDefaultModel().createResource(), RDFS.label);
		SPINExpressionRowEditorDriver driver = new SPINExpressionRowEditorDriver();
		for(String text : new String[] { "{=?a + 1 }", "?a + 1" }) {
			Assert.assertNull(driver.getError(path, null, text));
			RDFNode expression = driver.createObject(path, null, text);
			Assert.assertTrue(((Resource) expression).hasProperty(RDF.type, SP.add));
			Assert.assertTrue(driver.isResponsibleFor(path, expression, null));
		}
		Assert.assertNotNull(driver.getError(path, null, "{= ?a + }"));
		// An empty wrapper gives this fixed message; an incomplete expression only has to give
		// some error.
		Assert.assertEquals("Please enter a valid SPARQL expression", driver.getError(path, null, "{= }"));
		Assert.assertTrue(driver.isResponsibleFor(path, null, SP.Expression));
	}
}
