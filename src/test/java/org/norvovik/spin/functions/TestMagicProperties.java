/*
 * Runs a SPARQL query over an ontology model built from a remote example data set, after
 * registering the SPIN modules found in it, and checks the three lowest ages. The test is marked
 * ignored, so it runs only when enabled by hand, and it needs network access to read the data.
 */
package org.norvovik.spin.functions;

import com.hp.hpl.jena.ontology.OntDocumentManager;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.query.QueryExecution;
import com.hp.hpl.jena.query.QuerySolution;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.impl.RDFDefaultErrorHandler;
import com.hp.hpl.jena.shared.ReificationStyle;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;
import org.norvovik.spin.system.ARQFactory;
import org.norvovik.spin.system.SPINModuleRegistry;

/**
 * JUnit tests for magic properties.
 */
public class TestMagicProperties {

	@Ignore
	@Test
    public void testGrandFather() {
		// The registry is initialized before any modules are registered from the model.
		SPINModuleRegistry.get().init();
		
		Model baseModel = ModelFactory.createDefaultModel(ReificationStyle.Minimal);
		baseModel.read("http://spin-examples.example/examples/kennedysSPINMagic");
		
		OntDocumentManager odm = OntModelSpec.OWL_MEM.getDocumentManager();
		// Import processing is a shared setting of the OWL_MEM document manager, so its old value
		// is saved and restored in the finally block.
		boolean oldValue = odm.getProcessImports();
		odm.setProcessImports(true);
		
		Logger logger = Logger.getLogger(RDFDefaultErrorHandler.class);
		Level oldLevel = logger.getLevel();
		OntModel ontModel;
		try {
			// Messages below ERROR from the default RDF error handler are hidden while imports
			// load; the previous level is restored even if model creation fails.
			logger.setLevel(Level.ERROR);
			ontModel = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM, 
					baseModel);
		}
		finally {
			logger.setLevel(oldLevel);
			odm.setProcessImports(oldValue);
		}
		
		SPINModuleRegistry.get().registerAll(ontModel);
		
		String queryString = "SELECT * WHERE { ?person :age ?age } ORDER BY ?age LIMIT 3";
		Query query = ARQFactory.get().createQuery(ontModel, queryString);
		QueryExecution qexec = ARQFactory.get().createQueryExecution(query, ontModel);
		try {
			ResultSet rs = qexec.execSelect();
			Assert.assertTrue(rs.hasNext());
			QuerySolution qs = rs.next();
			int year = new GregorianCalendar().get(Calendar.YEAR);
			// The expected age is computed from the current calendar year, so the assertion keeps
			// pace with the clock.
			Assert.assertEquals(year - 1972, ((Literal)qs.get("age")).getInt());
			Assert.assertEquals("JordanBlake", ((Resource)qs.get("person")).getLocalName());
			Assert.assertTrue(rs.hasNext());
			rs.nextSolution();
			Assert.assertTrue(rs.hasNext());
			rs.nextSolution();
			// Exactly three rows must come back, matching LIMIT 3.
			Assert.assertFalse(rs.hasNext());
		}
		finally {
			qexec.close();
		}
	}
}
