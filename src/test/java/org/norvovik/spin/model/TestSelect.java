/*
 * Parses SELECT texts with ARQ, converts them with ARQ2SPIN and compares the printed SPIN queries.
 * One query uses DISTINCT, OPTIONAL, ORDER BY, LIMIT and OFFSET; the other uses an aggregate
 * projection, GROUP BY and HAVING.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.Syntax;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.arq.ARQ2SPIN;

public class TestSelect extends AbstractElementTest {

	private String print(String text) {
		return new ARQ2SPIN(model).createQuery(QueryFactory.create(text, Syntax.syntaxARQ), null).toString();
	}


	@Test
	public void testSolutionModifiers() {
		String text = "SELECT DISTINCT ?x ?l WHERE { ?x <http://www.w3.org/2000/01/rdf-schema#label> ?l . " +
				"OPTIONAL { ?x <http://www.w3.org/2000/01/rdf-schema#comment> ?c } } ORDER BY DESC(?l) ?x LIMIT 10 OFFSET 5";
		// Inside WHERE, the OPTIONAL block is followed by " ."; each solution modifier goes on its
		// own line after the closing brace.
		Assert.assertEquals("SELECT DISTINCT ?x ?l\nWHERE {\n    ?x rdfs:label ?l .\n    OPTIONAL {\n        ?x rdfs:comment ?c .\n    } .\n}\nORDER BY DESC(?l) ?x\nLIMIT 10\nOFFSET 5", print(text));
	}


	@Test
	public void testAggregation() {
		String text = "SELECT ?c (COUNT(DISTINCT ?x) AS ?n) WHERE { ?x a ?c } GROUP BY ?c HAVING (COUNT(*) > 1)";
		Assert.assertEquals("SELECT ?c (COUNT(DISTINCT ?x) AS ?n)\nWHERE {\n    ?x a ?c .\n}\nGROUP BY ?c\nHAVING (COUNT(*) > 1)", print(text));
	}
}
