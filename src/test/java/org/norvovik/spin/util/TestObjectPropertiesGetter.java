/*
 * Checks that ObjectPropertiesGetter, run over a query's WHERE clause, finds the property passed
 * as the second argument of an spl:objectCount call. The test builds an ontology model with the SP
 * and SPIN system ontologies as sub-models. It assembles an ASK whose only element is a LET
 * binding ?var to spl:objectCount(spin:_this, property). It then runs the getter and expects
 * exactly that property back.
 */
package org.norvovik.spin.util;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;

import java.util.Set;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.norvovik.core.io.SystemOntologies;
import org.norvovik.core.registry.RDFModelFactory;
import org.norvovik.core.util.ModelUtil;
import org.norvovik.spin.model.Ask;
import org.norvovik.spin.model.Element;
import org.norvovik.spin.model.ElementList;
import org.norvovik.spin.model.FunctionCall;
import org.norvovik.spin.model.Let;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.Variable;
import org.norvovik.spin.modules.SPINModules;
import org.norvovik.spin.util2.ObjectPropertiesGetter;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.spin.vocabulary.SPL;

public class TestObjectPropertiesGetter {
	
	@BeforeClass
	public static void startSession() throws Exception {}


	@Test
	public void testSPLObjectCount() {
		// Initialize system function registry
		SPINModules.populate();

		Model baseModel = ModelUtil.createDefaultModel();
		OntModel ontModel = ModelFactory.createOntologyModel(RDFModelFactory.getOntModelSpec(), baseModel);
		ontModel.addSubModel(SystemOntologies.get(SP.BASE_URI));
		ontModel.addSubModel(SystemOntologies.get(SPIN.BASE_URI));
		Property result = ontModel.createProperty("http://my#property");
		Variable var = SPINFactory.createVariable(ontModel, "var");
		FunctionCall expr = SPINFactory.createFunctionCall(ontModel, SPL.objectCount);
		expr.addProperty(SP.arg1, SPIN._this);
		// The property under test goes in arg2, beside spin:_this in arg1.
		expr.addProperty(SP.arg2, result);
		Let let = SPINFactory.createLet(ontModel, var, expr);
		ElementList where = SPINFactory.createElementList(ontModel, new Element[]{let});
		Ask ask = SPINFactory.createAsk(ontModel, where);
		
		// Only the WHERE element list is handed over, so the getter reaches the property through
		// the LET and its function call.
		ObjectPropertiesGetter getter = new ObjectPropertiesGetter(ontModel, ask.getWhere(), null);
		getter.run();
		
		Set<Property> properties = getter.getResults();

		// Exactly one result is expected, so any extra property picked up from the call or the
		// model would fail the test.
		Assert.assertEquals(1, properties.size());
		Assert.assertTrue(properties.contains(result));
	}

}
