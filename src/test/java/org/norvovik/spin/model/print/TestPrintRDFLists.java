/*
 * Prints SPIN queries loaded from DAWG list-syntax test files and compares the SPARQL text
 * exactly. Each test first binds a prefix on the query's model, so example.org names print as ex:
 * or with the empty prefix. The expected strings show RDF lists in collection form, "( ... )", in
 * subject or object position, with four-space indentation inside WHERE.
 */
package org.norvovik.spin.model.print;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.norvovik.spin.arq.TestDAWGQueries;
import org.norvovik.spin.model.Query;
import org.norvovik.test.TestDataUtils;

public class TestPrintRDFLists {
	
	@BeforeClass
	public static void checkWorkspace() throws Exception {
		// Only the test ontology must be present; unlike the blank-node test, the module registry
		// is not initialized here.
		TestDataUtils.needsTestOntology("http://tests.spin.norvovik.org/testdata/dawg/");
	}
	
	@Test
	public void testSyntaxtLists01() throws Throwable {
		Query query = TestDAWGQueries.load("syntax-lists-01.rq");
		// With the empty prefix the predicate prints as :p.
		query.getModel().setNsPrefix("", "http://example.org/ns#");
		String str = query.toString();
		Assert.assertEquals("SELECT *\nWHERE {\n    ( ?x ) :p ?z .\n}", str);
	}
	
	@Test
	public void testSyntaxtLists06() throws Throwable {
		Query query = TestDAWGQueries.load("syntax-lists-06.rq");
		query.getModel().setNsPrefix("ex", "http://example.org/ns#");
		String str = query.toString();
		Assert.assertEquals("ASK WHERE {\n    ?r a ex:Restriction .\n    ?r ex:onProperty ?p .\n    ( ?subject ?predicate ?object ) ex:dependsOn ?r .\n}", str);
	}
	
	@Test
	public void testSyntaxtLists07() throws Throwable {
		Query query = TestDAWGQueries.load("syntax-lists-07.rq");
		query.getModel().setNsPrefix("ex", "http://example.org/ns#");
		String str = query.toString();
		// A list can stand as both subject and object of the same triple.
		Assert.assertEquals("ASK WHERE {\n    ?r a ex:Restriction .\n    ( ?subject ?predicate ?object ) ex:dependsOn ( ?r ?x ) .\n    ?r ex:onProperty ?p .\n}", str);
	}
	
	@Test
	public void testSyntaxtLists08() throws Throwable {
		Query query = TestDAWGQueries.load("syntax-lists-08.rq");
		query.getModel().setNsPrefix("ex", "http://example.org/ns#");
		String str = query.toString();
		// Lists of three, two and one items all print in the same bracketed form, including the
		// one-item object list ( ?r ).
		Assert.assertEquals("ASK WHERE {\n    ( ?subject ?predicate ?object ) ex:dependsOn ( ?r ?x ) .\n    ?r a ex:Restriction .\n    ( ?subject ?predicate ) ex:dependsOn ( ?r ) .\n}", str);
	}
	
	@Test
	public void testSyntaxtLists09() throws Throwable {
		Query query = TestDAWGQueries.load("syntax-lists-09.rq");
		query.getModel().setNsPrefix("ex", "http://example.org/ns#");
		String str = query.toString();
		Assert.assertEquals("ASK WHERE {\n    ?r a ex:Restriction .\n    ( ?subject ?predicate ?object ) ex:dependsOn ( ?r ?x ) .\n    ( ?subject ?predicate ) ex:dependsOn ?r .\n}", str);
	}
	
	@Test
	public void testSyntaxtLists10() throws Throwable {
		Query query = TestDAWGQueries.load("syntax-lists-10.rq");
		query.getModel().setNsPrefix("ex", "http://example.org/ns#");
		String str = query.toString();
		// A FILTER prints as FILTER (...) followed by " .", like a triple.
		Assert.assertEquals("ASK WHERE {\n    ?r a ex:Restriction .\n    ( ?subject ?predicate ) ex:dependsOn ?r .\n    FILTER (?r != 0) .\n}", str);
	}
	
	@Test
	public void testSyntaxtLists11() throws Throwable {
		Query query = TestDAWGQueries.load("syntax-lists-11.rq");
		query.getModel().setNsPrefix("ex", "http://example.org/ns#");
		String str = query.toString();
		// ?x appears both as the subject and inside its own object list.
		Assert.assertEquals("ASK WHERE {\n    ?r a ex:Restriction .\n    ?x ex:dependsOn ( ?r ?x ) .\n    FILTER (?y != ?x) .\n}", str);
	}
}
