/*
 * Wraps one triple pattern in an sp:Optional resource, views it with SPINFactory.asElement, and
 * prints it into a StringPrintContext at indentation level 1 to check the nested layout.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDFS;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.model.print.StringPrintContext;
import org.norvovik.spin.vocabulary.SP;

public class TestOptional extends AbstractElementTest {

	@Test
	public void testPrint() {
		Element triple = SPINFactory.createTriplePattern(model, OWL.Thing, RDFS.seeAlso, SPINFactory.createVariable(model, "x"));
		Resource optional = model.createResource(SP.Optional);
		optional.addProperty(SP.elements, SPINFactory.createElementList(model, triple));
		Element element = SPINFactory.asElement(optional);
		Assert.assertTrue(element instanceof Optional);
		Assert.assertEquals(1, ((Optional)element).getElements().size());
		// As in TestUnion, the nested lines get one more level than the closing brace.
		StringPrintContext p = new StringPrintContext();
		// Level 1 shows as 4 spaces before the closing brace and 8 before the triple. The OPTIONAL
		// keyword itself is written without leading spaces.
		p.setIndentation(1);
		element.print(p);
		Assert.assertEquals("OPTIONAL {\n        owl:Thing rdfs:seeAlso ?x .\n    }", p.getString());
	}
}
