/*
 * Converts SPARQL ASK texts with ARQ2SPIN into SPIN queries over the shared test model and
 * compares their printed form. One case has a triple on ?this; in the other, an empty group prints
 * as an empty WHERE block.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.query.QueryFactory;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.arq.ARQ2SPIN;

public class TestAsk extends AbstractElementTest {

	private String print(String text) {
		return new ARQ2SPIN(model).createQuery(QueryFactory.create(text), null).toString();
	}


	@Test
	public void testThis() {
		// A full IRI prints with the model's prefix, ?this as a variable.
		Assert.assertEquals("ASK WHERE {\n    ?this a owl:Class .\n}", print("ASK { ?this a <http://www.w3.org/2002/07/owl#Class> }"));
	}


	@Test
	public void testEmpty() {
		Assert.assertEquals("ASK WHERE {\n}", print("ASK {}"));
	}
}
