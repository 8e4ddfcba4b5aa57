/*
 * Assembles a spin:Function by hand, with two arguments as spin:constraint values, an ASK body
 * over ?arg1 and ?arg2, and an rdfs:comment. It then views the resource through Function.class and
 * checks that each part reads back: the arguments sorted, the body as an Ask with its printout,
 * and the comment text.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

public class TestFunction extends AbstractElementTest {

	@Test
	public void testAccessors() {
		Resource function = model.createResource("http://example.org/f", SPIN.Function);
		// Added in reverse order: getArguments(true) sorts them by variable name.
		function.addProperty(SPIN.constraint, SPINFactory.createArgument(model, SP.arg2, null, true));
		function.addProperty(SPIN.constraint, SPINFactory.createArgument(model, SP.arg1, RDFS.Class, false));
		// The body's variables use the same names that the two arguments report from getVarName.
		Variable arg1 = SPINFactory.createVariable(model, "arg1");
		Variable arg2 = SPINFactory.createVariable(model, "arg2");
		ElementList where = SPINFactory.createElementList(model, SPINFactory.createTriplePattern(model, arg1, RDFS.seeAlso, arg2));
		function.addProperty(SPIN.body, SPINFactory.createAsk(model, where));
		function.addProperty(RDFS.comment, "Checks a link.");
		Function f = function.as(Function.class);
		List<Argument> arguments = f.getArguments(true);
		Assert.assertEquals(2, arguments.size());
		Assert.assertEquals("arg1", arguments.get(0).getVarName());
		Assert.assertEquals("arg2", arguments.get(1).getVarName());
		Assert.assertTrue(f.getBody() instanceof Ask);
		Assert.assertEquals("ASK WHERE {\n    ?arg1 rdfs:seeAlso ?arg2 .\n}", f.getBody().toString());
		Assert.assertEquals("Checks a link.", f.getComment());
	}
}
