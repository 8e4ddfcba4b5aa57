/*
 * Checks how a SPIN triple pattern prints as SPARQL text, with prefixed names, full URIs and the
 * ?this variable, using the model from AbstractElementTest.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDFS;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

public class TestTriplePattern extends AbstractElementTest {

	@Test
	public void testToString() {
		TriplePattern triplePattern = model.createResource().as(TriplePattern.class);
		triplePattern.addProperty(SP.subject, OWL.Thing);
		triplePattern.addProperty(SP.predicate, OWL.versionInfo);
		// A typed string literal keeps its datatype when printed, while the plain literal in the
		// next test prints as "1.0" alone.
		triplePattern.addProperty(SP.object, model.createTypedLiteral("1.0"));
		Assert.assertEquals("owl:Thing owl:versionInfo \"1.0\"^^xsd:string", triplePattern.toString());
	}
	

	@Test
	public void testToStringNoPrefix() {
		TriplePattern triplePattern = model.createResource().as(TriplePattern.class);
		// URIs with no matching prefix print in angle brackets.
		triplePattern.addProperty(SP.subject, model.createResource("http://s"));
		triplePattern.addProperty(SP.predicate, model.createResource("http://p"));
		triplePattern.addProperty(SP.object, model.createLiteral("1.0"));
		Assert.assertEquals("<http://s> <http://p> \"1.0\"", triplePattern.toString());
	}
	

	@Test
	public void testToStringWithThis() {
		// spin:_this prints as the variable ?this.
		TriplePattern triplePattern = SPINFactory.createTriplePattern(model, SPIN._this, RDFS.seeAlso, RDFS.Resource);
		Assert.assertEquals("?this rdfs:seeAlso rdfs:Resource", triplePattern.toString());
	}
}
