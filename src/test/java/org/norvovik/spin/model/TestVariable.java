/*
 * Checks that a variable takes its name from sp:varName and prints it with a leading question
 * mark.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.Model;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.jenax.model.JenaUtil;
import org.norvovik.spin.vocabulary.SP;

public class TestVariable {
	
	@Test
	public void testGetName() {
		Model model = JenaUtil.createDefaultModel();
		Variable variable = model.createResource().as(Variable.class);
		variable.addProperty(SP.varName, "varName");
		Assert.assertEquals("varName", variable.getName());
	}
	

	@Test
	public void testToString() {
		Model model = JenaUtil.createDefaultModel();
		Variable variable = model.createResource().as(Variable.class);
		variable.addProperty(SP.varName, "varName");
		// toString adds "?" before the name, giving "?varName".
		Assert.assertEquals("?varName", variable.toString());
	}
}
