/*
 * Defines a spin:Template with a required sp:arg1 argument and an optional rdfs:comment argument,
 * then creates a call to it with a value for each. It checks the map from argument variable names
 * to values and the call's template.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

public class TestTemplateCall extends AbstractElementTest {

	@Test
	public void testAccessors() {
		Resource template = model.createResource("http://example.org/T", SPIN.Template);
		template.addProperty(SPIN.constraint, SPINFactory.createArgument(model, SP.arg1, null, false));
		template.addProperty(SPIN.constraint, SPINFactory.createArgument(model, RDFS.comment, null, true));
		TemplateCall call = SPINFactory.createTemplateCall(model, template);
		call.addProperty(SP.arg1, OWL.Thing);
		call.addProperty(RDFS.comment, "c");
		// The values are keyed by the variable names of the template's arguments.
		Map<String,RDFNode> expected = new HashMap<String,RDFNode>();
		expected.put("arg1", OWL.Thing);
		// Jena's addProperty with a String adds a plain literal, so "c" must equal
		// model.createLiteral("c") for the two maps to match.
		expected.put("comment", model.createLiteral("c"));
		Assert.assertEquals(expected, call.getArgumentsMapByVarNames());
		Assert.assertEquals(template, call.getTemplate());
	}
}
