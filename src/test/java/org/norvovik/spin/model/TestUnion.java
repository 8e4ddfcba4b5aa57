/*
 * Checks the printed form of a UNION of two groups, each holding one triple pattern.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDFS;

import junit.framework.Assert;

import org.junit.Test;
import org.norvovik.spin.model.print.StringPrintContext;

public class TestUnion extends AbstractElementTest {

	@Test
	public void testPrint1() {
		Element triple1 = SPINFactory.createTriplePattern(model, OWL.Thing, RDFS.seeAlso, RDFS.Resource);
		Element triple2 = SPINFactory.createTriplePattern(model, OWL.Thing, RDFS.seeAlso, RDFS.Class);
		ElementList list1 = SPINFactory.createElementList(model, triple1);
		ElementList list2 = SPINFactory.createElementList(model, triple2);
		ElementList elements = SPINFactory.createElementList(model, list1, list2);
		Union union = SPINFactory.createUnion(model, elements);
		StringPrintContext p = new StringPrintContext();
		// With indentation 1, UNION and the closing braces get 4 spaces and each triple gets 8;
		// the first brace gets none.
		p.setIndentation(1);
		union.print(p);
		String match = "{\n        owl:Thing rdfs:seeAlso rdfs:Resource .\n    }\n    UNION\n    {\n        owl:Thing rdfs:seeAlso rdfs:Class .\n    }";
		Assert.assertEquals(match, p.getString());
	}
}
