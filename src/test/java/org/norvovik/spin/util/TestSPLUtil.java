/*
 * Gives a class and its subclass each a spin:constraint on sp:arg1, with value types xsd:integer
 * and xsd:byte. It checks that the object path from the subclass along sp:arg1 has the subclass's
 * range, xsd:byte.
 */
package org.norvovik.spin.util;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDFS;
import com.hp.hpl.jena.vocabulary.XSD;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.core.paths.PropertyPathFactory;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

/**
 * What TestValueTypePathMetadataPlugin leaves open: SPLUtil.getConstraint prefers the constraint
 * of a subclass to that of its superclass.
 */
public class TestSPLUtil {

	@Test
	public void testSubClassConstraintWins() {
		Model model = org.norvovik.jenax.model.JenaUtil.createDefaultModel();
		Resource superClass = model.createResource("http://myClass", RDFS.Class);
		superClass.addProperty(SPIN.constraint, SPINFactory.createArgument(model, SP.arg1, XSD.integer, false));
		Resource cls = model.createResource("http://mySubClass", RDFS.Class);
		cls.addProperty(RDFS.subClassOf, superClass);
		cls.addProperty(SPIN.constraint, SPINFactory.createArgument(model, SP.arg1, XSD.xbyte, false));
		// Getting xsd:byte rather than the superclass's xsd:integer is what shows that the
		// subclass's constraint took precedence.
		Assert.assertEquals(XSD.xbyte, PropertyPathFactory.get().createObjectPath(model.createResource(cls), SP.arg1).getRange());
	}
}
