/*
 * Round-trip tests for property path queries. Each file is parsed with ARQ syntax, converted to
 * SPIN, and printed twice, once with prefixes and once without. Each printout is reparsed and must
 * equal the original by Query.equals, after the original's base URI and prefixes have been copied
 * onto it. Unlike TestARQ, the model holds only the SP system ontology, and queries are parsed
 * directly through QueryFactory.
 */
package org.norvovik.spin.arq;

import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.Syntax;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.shared.PrefixMapping;

import java.net.URI;
import java.util.Iterator;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.norvovik.core.io.SystemOntologies;
import org.norvovik.core.testing.TestUtil;
import org.norvovik.jenax.model.JenaUtil;
import org.norvovik.spin.model.print.StringPrintContext;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.test.TestDataUtils;

public class TestARQPaths {
	

	@BeforeClass
	public static void checkWorkspace() throws Exception {
		TestDataUtils.needsTestOntology("http://tests.spin.norvovik.org/testdata/arq/");
	}


	private void run(String fileName) throws Throwable {
		Model model = JenaUtil.createDefaultModel();
		model.add(SystemOntologies.get(URI.create(SP.BASE_URI)).listStatements());
		
		// Parse ARQ query
		String rq = loadRQFile(fileName);
		Query oldARQ = QueryFactory.create(rq, Syntax.syntaxARQ);

		// Translate to SPIN
		ARQ2SPIN s2q = new ARQ2SPIN(model);
		org.norvovik.spin.model.Query spinQuery = s2q.createQuery(oldARQ, "http://uri");
		
		// Both prefix modes must reproduce the same query.
		run(oldARQ, spinQuery, true);
		run(oldARQ, spinQuery, false);
	}
	
	
	private void run(Query oldARQ, org.norvovik.spin.model.Query spinQuery, boolean usePrefixes) {
		StringPrintContext p = new StringPrintContext();
		// No extra prefixes are printed, so the printout declares none beyond what the print
		// context adds by itself; the alignment below makes up the difference.
		p.setUseExtraPrefixes(false);
		p.setUsePrefixes(usePrefixes);
		spinQuery.print(p);
		String newQueryString = p.getString();
		
		Query newARQ = QueryFactory.create(newQueryString, Syntax.syntaxARQ);

		// The copy must happen before the equality check, or queries that differ only in prefix or
		// base declarations would not compare equal.
		alignPrefixes(oldARQ, newARQ);
		
	    Assert.assertEquals(oldARQ, newARQ);
	}
	
	
	/**
	 * Copies the base URI only when the original set one explicitly. Every prefix of the original
	 * is set on newARQ, replacing any of the same name; prefixes found only in newARQ stay.
	 */
	public static void alignPrefixes(Query oldARQ, Query newARQ) {
	    if(oldARQ.explicitlySetBaseURI()) {
	    	// Use the base URI of the original query
	    	newARQ.setBaseURI(oldARQ.getBaseURI());
	    }
	    PrefixMapping map = oldARQ.getPrefixMapping();
		// Raw Iterator, so each key is cast to String.
		Iterator it = map.getNsPrefixMap().keySet().iterator();
		while(it.hasNext()) {
			String prefix = (String) it.next();
			String namespace = map.getNsPrefixURI(prefix);
			newARQ.setPrefix(prefix, namespace);
		}
	}
	

	private static String loadRQFile(String fileName) throws Throwable {
		return TestUtil.loadTextFile("tests.spin.norvovik.org/testdata/arq/" + fileName);
	}
	

	@Test public void testPath01() throws Throwable {
		run("path-01.arq");
	}
	

	@Test public void testPath02() throws Throwable {
		run("path-02.arq");
	}
	

	@Test public void testPath03() throws Throwable {
		run("path-03.arq");
	}
	

	@Test public void testPath04() throws Throwable {
		run("path-04.arq");
	}
	

	@Test public void testPath05() throws Throwable {
		run("path-05.arq");
	}
	

	@Test public void testPath10() throws Throwable {
		run("path-10.arq");
	}
	

	@Test public void testPath11() throws Throwable {
		run("path-11.arq");
	}
	

	@Test public void testPath20() throws Throwable {
		run("path-20.arq");
	}
	

	@Test public void testPath21() throws Throwable {
		run("path-21.arq");
	}
	

	@Test public void testPath22() throws Throwable {
		run("path-22.arq");
	}
}
