/*
 * Converts a CONSTRUCT text with ARQ2SPIN and checks that the result is a Construct. Its printout
 * puts each template triple and each WHERE triple on its own line, written with prefixed names.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.query.QueryFactory;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.arq.ARQ2SPIN;

public class TestConstruct extends AbstractElementTest {

	@Test
	public void testToString() {
		String text = "PREFIX ex: <http://example.org/ns#>\n" +
				"CONSTRUCT { ?x ex:name ?l . ?x a ex:Named } WHERE { ?x <http://www.w3.org/2000/01/rdf-schema#label> ?l }";
		Query query = new ARQ2SPIN(model).createQuery(QueryFactory.create(text), null);
		Assert.assertTrue(query instanceof Construct);
		Assert.assertEquals("CONSTRUCT {\n    ?x ex:name ?l .\n    ?x a ex:Named .\n}\nWHERE {\n    ?x rdfs:label ?l .\n}", query.toString());
	}
}
