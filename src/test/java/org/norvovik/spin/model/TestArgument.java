/*
 * Checks that SPINFactory.createArgument builds an argument whose variable name, predicate, value
 * type and optional flag read back as given. It does this twice: once for a required argument with
 * a value type, and once for an optional one whose null value type stays null.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.vocabulary.RDFS;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.vocabulary.SP;

public class TestArgument extends AbstractElementTest {

	@Test
	public void testRequiredWithValueType() {
		Argument argument = SPINFactory.createArgument(model, SP.arg1, RDFS.Class, false);
		// The variable name is the local name of the predicate.
		Assert.assertEquals("arg1", argument.getVarName());
		Assert.assertEquals(SP.arg1, argument.getPredicate());
		Assert.assertEquals(RDFS.Class, argument.getValueType());
		Assert.assertFalse(argument.isOptional());
	}


	@Test
	public void testOptionalWithoutValueType() {
		Argument argument = SPINFactory.createArgument(model, RDFS.label, null, true);
		Assert.assertEquals("label", argument.getVarName());
		Assert.assertNull(argument.getValueType());
		Assert.assertTrue(argument.isOptional());
	}
}
