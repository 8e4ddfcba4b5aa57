package org.norvovik.spin.model;

import com.hp.hpl.jena.vocabulary.RDFS;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.vocabulary.SP;

public class TestAttribute extends AbstractElementTest {

	@Test
	public void testAccessors() {
		Attribute attribute = SPINFactory.createAttribute(model, SP.arg1, RDFS.Class, null, null);
		// An attribute reads its predicate and value type like an argument does.
		Assert.assertEquals(SP.arg1, attribute.getPredicate());
		Assert.assertEquals(RDFS.Class, attribute.getValueType());
		Assert.assertEquals("arg1", attribute.getVarName());
	}
}
