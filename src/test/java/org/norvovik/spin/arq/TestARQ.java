/*
 * Round-trip tests. Each case reads an ARQ query file and parses it against a model that holds the
 * SPIN and SP ontologies. ARQ2SPIN turns it into a SPIN object, which is printed back; the
 * reparsed query must have the same string form as the original. Two further print modes, with no
 * prefixes and with all prefixes printed, only have to parse. A few tests check the SPIN structure
 * directly: unary minus, and reuse of an existing ?this or URI variable.
 */
package org.norvovik.spin.arq;

import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.Syntax;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.net.URI;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.norvovik.core.io.SystemOntologies;
import org.norvovik.core.testing.TestUtil;
import org.norvovik.core.util.ModelUtil;
import org.norvovik.jenax.model.JenaUtil;
import org.norvovik.spin.model.Ask;
import org.norvovik.spin.model.Element;
import org.norvovik.spin.model.FunctionCall;
import org.norvovik.spin.model.Let;
import org.norvovik.spin.model.Query;
import org.norvovik.spin.model.TriplePattern;
import org.norvovik.spin.model.Variable;
import org.norvovik.spin.model.print.StringPrintContext;
import org.norvovik.spin.system.ARQFactory;
import org.norvovik.spin.system.SPINModuleRegistry;
import org.norvovik.spin.system.SPINPreferences;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.test.TestDataUtils;

/**
 * Some self checks for ARQ2SPIN.
 * This performs round trips from files containing ARQ to SPIN and back to ARQ
 * and checks these two against each other by comparing their string forms.
 *  
 */
public class TestARQ {
	
	/**
	 * Header put in front of printed queries before they are reparsed; the a: and b: namespaces
	 * match those set in createModel. Using A and B here works because static finals are set
	 * before any instance field.
	 */
	private String prefixes = 
			"PREFIX a:   <" + A + ">\n" +
			"PREFIX b:    <" + B + ">\n" + 
			"PREFIX rdf:    <" + RDF.getURI() + ">\n" + 
			"PREFIX rdfs:   <" + RDFS.getURI() + ">\n";
	
	private static final String A = "http://norvovik.org/querytests/a#";
	
	private static final String B = "http://norvovik.org/querytests/b#";
	

	/**
	 * Needs the arq test data ontology in place before any test in the class runs.
	 */
	@BeforeClass
	public static void checkWorkspace() throws Exception {
		TestDataUtils.needsTestOntology("http://tests.spin.norvovik.org/testdata/arq/");
	}


	/**
	 * Parses the file, converts it to SPIN, checks three print modes and returns the SPIN query so
	 * callers can inspect its structure.
	 */
	private Query assertRoundTrip(String fileName) throws Throwable {
		// The return value is unused; the call is made only for its effect on the module registry
		// before conversion.
		SPINModuleRegistry.get().getTemplates();
		String oldQueryString = TestUtil.loadTextFile("tests.spin.norvovik.org/testdata/arq/" + fileName);
		
		// Create ARQ query object
		Model model = createModel();
		
		// Parse and build ARQ query
        com.hp.hpl.jena.query.Query oldQuery = ARQFactory.get().createQuery(model, oldQueryString);
        
		// Create SPIN object
    	ARQ2SPIN s2q = new ARQ2SPIN(model);
    	Query query = s2q.createQuery(oldQuery, "http://uri");
    	Assert.assertNotNull(query);
    	
    	// Round-trip execution
    	StringPrintContext p;
    	
    	p = new StringPrintContext();
    	p.setUseExtraPrefixes(true);
    	query.print(p);
    	// The print uses extra prefixes but does not print declarations, so the fixed header
    	// supplies them for the reparse.
    	String newQueryString = prefixes + p.getString();
        com.hp.hpl.jena.query.Query newQuery = ARQFactory.get().createQuery(model, newQueryString);
        // The two queries are compared through ARQ's own toString, so whitespace or layout in the
        // printed text does not matter; only the parsed structure does.
        Assert.assertEquals(oldQuery.toString(), newQuery.toString());
        
        // Check if print no-prefixes is at least valid ARQ
    	p = new StringPrintContext();
    	p.setUsePrefixes(false);
    	query.print(p);
    	String newQueryString1 = p.getString();
    	// The result is discarded; a parse error throws and fails the test.
    	QueryFactory.create(newQueryString1, Syntax.syntaxARQ);

    	// Check if print with all prefixes is at least valid ARQ
    	p = new StringPrintContext();
    	p.setUsePrefixes(true);
    	p.setUseExtraPrefixes(true);
    	p.setPrintPrefixes(true);
    	query.print(p);
    	String newQueryString2 = p.getString();
    	QueryFactory.create(newQueryString2, Syntax.syntaxARQ);
    	
    	return query;
	}
	
	
	/**
	 * Builds a fresh model on each call, with the SPIN and SP system ontology statements and the
	 * namespaces sp, a and b, so printed queries can use those prefixes.
	 */
	private Model createModel() {
		Model model = ModelUtil.createDefaultModel();
        model.add(SystemOntologies.get(URI.create(SPIN.BASE_URI)).listStatements());
        model.add(SystemOntologies.get(URI.create(SP.BASE_URI)).listStatements());
        JenaUtil.initNamespaces(model.getGraph());
        model.setNsPrefix("sp", SP.getURI());
        model.setNsPrefix("a", A);
        model.setNsPrefix("b", B);
        return model;
	}
	
	
	@Test public void testAggregationsAvg01() throws Throwable {
		assertRoundTrip("aggregations-avg-01.arq");
	}
	

	@Test public void testAggregationsAvg02() throws Throwable {
		assertRoundTrip("aggregations-avg-02.arq");
	}
	

	@Test public void testAggregationsExpression01() throws Throwable {
		assertRoundTrip("aggregations-expression-01.arq");
	}
	

	@Test public void testAggregationsExpression02() throws Throwable {
		assertRoundTrip("aggregations-expression-02.arq");
	}
	

	@Test public void testAggregationsMax01() throws Throwable {
		assertRoundTrip("aggregations-max-01.arq");
	}
	

	@Test public void testAggregationsMax02() throws Throwable {
		assertRoundTrip("aggregations-max-02.arq");
	}
	

	@Test public void testAggregationsMin01() throws Throwable {
		assertRoundTrip("aggregations-min-01.arq");
	}
	

	@Test public void testAggregationsMin02() throws Throwable {
		assertRoundTrip("aggregations-min-02.arq");
	}
	

	@Test public void testAggregationsSum01() throws Throwable {
		assertRoundTrip("aggregations-sum-01.arq");
	}
	

	@Test public void testAsk() throws Throwable {
		assertRoundTrip("ask.arq");
	}
	

	@Test public void testCount01() throws Throwable {
		assertRoundTrip("count-01.arq");
	}
	

	@Test public void testCount02() throws Throwable {
		assertRoundTrip("count-02.arq");
	}
	

	@Test public void testCount03() throws Throwable {
		assertRoundTrip("count-03.arq");
	}
	

	@Test public void testCount04() throws Throwable {
		assertRoundTrip("count-04.arq");
	}
	

	@Test public void testGroupBy01() throws Throwable {
		assertRoundTrip("groupBy-01.arq");
	}
	

	@Test public void testGroupBy02() throws Throwable {
		assertRoundTrip("groupBy-02.arq");
	}
	

	@Test public void testFilter() throws Throwable {
		assertRoundTrip("filter.arq");
	}
	

	@Test public void testHaving01() throws Throwable {
		assertRoundTrip("having-01.arq");
	}
	

	@Test public void testProjectExpressions01() throws Throwable {
		assertRoundTrip("projectExpressions-01.arq");
	}
	

	@Test public void testService01() throws Throwable {
		assertRoundTrip("service-01.arq");
	}
	

	@Test public void testService02() throws Throwable {
		assertRoundTrip("service-02.arq");
	}
	

	@Test public void testSum01() throws Throwable {
		assertRoundTrip("sum-01.arq");
	}
	

	/**
	 * Tests if assignments with a unary - in their expression are exported and imported properly.
	 * @throws Throwable 
	 */
	@Test public void testAssignmentWithUnaryMinus() throws Throwable {
		Query query = assertRoundTrip("assignmentWithUnaryMinus.arq");
		// The assignment must be the second WHERE element.
		Element element = query.getWhereElements().get(1);
		Assert.assertTrue(element instanceof Let);
		RDFNode expression = ((Let)element).getExpression();
		Assert.assertTrue(expression instanceof FunctionCall);
		FunctionCall functionCall = (FunctionCall)expression;
		// The expected shape is sp:unaryMinus whose first argument is an sp:sub call, that is, a
		// negated subtraction.
		Assert.assertEquals(SP.unaryMinus, functionCall.getFunction());
		RDFNode nested = functionCall.getArguments().get(0);
		Assert.assertTrue(nested instanceof FunctionCall);
		FunctionCall nestedFunctionCall = (FunctionCall)nested;
		Assert.assertEquals(SP.sub, nestedFunctionCall.getFunction());
	}

	
	@Test public void testMapping() throws Throwable {
		assertRoundTrip("mapping.arq");
	}
	
	
	/**
	 * Tests that an existing ?this variable can be reused.
	 */
	@Test public void testReuseThisVariable() {
		Model model = createModel();
        model.add(SystemOntologies.get(URI.create(SP.BASE_URI)).listStatements());

        com.hp.hpl.jena.query.Query query = ARQFactory.get().createQuery(model, "ASK WHERE { ?this a ?this }");
    	ARQ2SPIN s2q = new ARQ2SPIN(model);
    	// A null query URI is passed here, unlike assertRoundTrip.
    	Ask ask = (Ask) s2q.createQuery(query, null);
    	
    	TriplePattern pattern = (TriplePattern) ask.getWhereElements().get(0);
    	// ?this must map to the shared SPIN._this resource in both positions, not to a newly
    	// created variable.
    	Assert.assertEquals(SPIN._this, pattern.getSubject());
    	Assert.assertEquals(SPIN._this, pattern.getObject());
	}
	

	/**
	 * Tests that an existing URI variable can be reused.
	 */
	@Test public void testReuseURIVariables() {
		// Preferences are process-wide, so the old object is saved and put back in finally, even
		// when an assertion fails.
		SPINPreferences oldPreferences = SPINPreferences.get();
		SPINPreferences.set(new SPINPreferences() {
			public boolean isCreateURIVariables() { return true; }
		});
		
		try {
			Model model = createModel();
			Variable my = model.createResource("http://my", SP.Variable).as(Variable.class);
			my.addProperty(SP.varName, "my");
			model.add(SystemOntologies.get(URI.create(SP.BASE_URI)).listStatements());

			com.hp.hpl.jena.query.Query query = ARQFactory.get().createQuery(model, "ASK WHERE { ?my a ?my }");
			ARQ2SPIN s2q = new ARQ2SPIN(model);
			Ask ask = (Ask) s2q.createQuery(query, null);

			TriplePattern pattern = (TriplePattern) ask.getWhereElements().get(0);
			Assert.assertEquals(my, pattern.getSubject());
			Assert.assertEquals(my, pattern.getObject());
		}
		finally {
			SPINPreferences.set(oldPreferences);
		}
	}
}
