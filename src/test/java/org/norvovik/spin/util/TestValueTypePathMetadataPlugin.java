/*
 * Checks that a property path's range comes from a spin:constraint declared on an instance's
 * class. Each test builds a default model, adds the SP system ontology and sets the sp prefix. It
 * then attaches an argument or attribute for sp:arg1 with value type rdfs:Class to a class and
 * creates an instance. Finally it asks PropertyPathFactory for the object path via sp:arg1 and
 * expects rdfs:Class as its range.
 */
package org.norvovik.spin.util;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDFS;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.core.io.SystemOntologies;
import org.norvovik.core.paths.IPropertyPath;
import org.norvovik.core.paths.PropertyPathFactory;
import org.norvovik.spin.model.Argument;
import org.norvovik.spin.model.Attribute;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

public class TestValueTypePathMetadataPlugin {
	
	@Test
	public void testArgumentRange() {
		Model model = org.norvovik.jenax.model.JenaUtil.createDefaultModel();
		model.add(SystemOntologies.get(SP.BASE_URI));
		model.setNsPrefix("sp", SP.getURI());
		Argument argument = SPINFactory.createArgument(model, SP.arg1, RDFS.Class, false);
		Resource cls = model.createResource("http://myClass", RDFS.Class);
		cls.addProperty(SPIN.constraint, argument);
		// The instance is typed with the class, which links it to the constraint on that class.
		Resource instance = model.createResource(cls);
		IPropertyPath path = PropertyPathFactory.get().createObjectPath(instance, SP.arg1);
		Assert.assertEquals(RDFS.Class, path.getRange());
	}
	
	
	@Test
	public void testAttributeRangeAtSuperClass() {
		Model model = org.norvovik.jenax.model.JenaUtil.createDefaultModel();
		model.add(SystemOntologies.get(SP.BASE_URI));
		model.setNsPrefix("sp", SP.getURI());
		Attribute argument = SPINFactory.createAttribute(model, SP.arg1, RDFS.Class, null, null);
		Resource superClass = model.createResource("http://myClass", RDFS.Class);
		superClass.addProperty(SPIN.constraint, argument);
		// The constraint sits only on the superclass, so the range can only be found by following
		// rdfs:subClassOf from the instance's class.
		Resource cls = model.createResource("http://mySubClass", RDFS.Class);
		cls.addProperty(RDFS.subClassOf, superClass);
		Resource instance = model.createResource(cls);
		IPropertyPath path = PropertyPathFactory.get().createObjectPath(instance, SP.arg1);
		Assert.assertEquals(RDFS.Class, path.getRange());
	}
}
