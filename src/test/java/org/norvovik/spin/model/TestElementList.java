/*
 * Builds an element list out of a triple pattern, an OPTIONAL resource and a nested list. It
 * checks that getElements returns the three members in order, each as the Java interface of its
 * SPIN kind, and that a list built from no elements has size 0.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.vocabulary.SP;

public class TestElementList extends AbstractElementTest {

	@Test
	public void testGetElements() {
		Element triple = SPINFactory.createTriplePattern(model, SPINFactory.createVariable(model, "x"), RDF.type, OWL.Class);
		// The OPTIONAL is built as a plain sp:Optional resource with its own sp:elements list and
		// is then viewed through Optional.class so it can go into the outer list as an Element.
		// The same triple node sits in both lists.
		Resource optional = model.createResource(SP.Optional);
		optional.addProperty(SP.elements, SPINFactory.createElementList(model, triple));
		Element inner = SPINFactory.createElementList(model, SPINFactory.createTriplePattern(model, OWL.Thing, RDFS.seeAlso, RDFS.Class));
		ElementList list = SPINFactory.createElementList(model, triple, (Element)optional.as(Optional.class), inner);
		Assert.assertTrue(SPINFactory.isElementList(list));
		// The members come back in list order, each as the interface of its kind.
		List<Element> elements = list.getElements();
		Assert.assertEquals(3, elements.size());
		Assert.assertTrue(elements.get(0) instanceof TriplePattern);
		Assert.assertTrue(elements.get(1) instanceof Optional);
		Assert.assertTrue(elements.get(2) instanceof ElementList);
		Assert.assertEquals(0, SPINFactory.createElementList(model).getElements().size());
	}
}
