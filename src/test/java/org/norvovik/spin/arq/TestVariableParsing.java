/*
 * Checks that parsing a lone variable expression writes its triples into the ontology model's base
 * model. The returned resource must carry sp:varName "predicate" there. The SPL, SPIN, SP and
 * system vocabularies are added as sub-models, so they supply definitions without their triples
 * landing in baseModel.
 */
package org.norvovik.spin.arq;

import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.jenax.model.TBOntModelSpec;
import org.norvovik.spin.util.SPINExpressions;
import org.norvovik.spin.util.SystemTriples;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.spin.vocabulary.SPL;

public class TestVariableParsing {

	@Test
	public void testLocalVariable() {
		Model baseModel = ModelFactory.createDefaultModel();
		OntModel ontModel = ModelFactory.createOntologyModel(TBOntModelSpec.get(), baseModel);
		ontModel.addSubModel(SPL.getModel());
		ontModel.addSubModel(SPIN.getModel());
		ontModel.addSubModel(SP.getModel());
		ontModel.addSubModel(SystemTriples.getVocabularyModel());

		String str = "?predicate";

		RDFNode expr = SPINExpressions.parseExpression(str, ontModel);

		// The typed literal is xsd:string, so the stored varName must be that typed string to
		// match.
		Assert.assertTrue(baseModel.contains((Resource) expr, SP.varName, baseModel.createTypedLiteral("predicate")));
	}

}
