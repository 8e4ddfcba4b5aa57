/*
 * Round-trips the query in namedBlankNodes.rq through the SPIN model: it is printed from SPIN,
 * parsed again by ARQ and compared with the query ARQ parsed straight from the file.
 */
package org.norvovik.spin.model.print;

import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.query.QueryFactory;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.norvovik.spin.arq.TestDAWGQueries;
import org.norvovik.spin.system.SPINModuleRegistry;
import org.norvovik.test.TestDataUtils;

public class TestPrintBlankNodes {

	@BeforeClass
	public static void checkWorkspace() throws Exception {
		// The module registry is initialized before the test ontology is required.
		SPINModuleRegistry.get().init();
		TestDataUtils.needsTestOntology("http://tests.spin.norvovik.org/testdata/dawg/");
	}
	
	
	@Test
	public void testPrintNamedBlankNodes() throws Throwable {
		String fileName = "namedBlankNodes.rq";
		Query oldARQ = TestDAWGQueries.loadARQQuery(fileName);
		org.norvovik.spin.model.Query query = TestDAWGQueries.load(fileName);
		String queryString = query.toString();
		Query newARQ = QueryFactory.create(queryString);
		// Prefix mappings are aligned before the two ARQ queries are compared.
		TestDAWGQueries.alignPrefixes(oldARQ, newARQ);
		Assert.assertEquals(oldARQ, newARQ);
	}
}
