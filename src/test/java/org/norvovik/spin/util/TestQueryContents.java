package org.norvovik.spin.util;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;

import java.util.TreeSet;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.arq.ARQ2SPIN;
import org.norvovik.spin.model.Query;
import org.norvovik.spin.system.ARQFactory;
import org.norvovik.spin.util2.ObjectPropertiesGetter;
import org.norvovik.spin.vocabulary.SPIN;

/**
 * What TestObjectPropertiesGetter and TestSPINUtil leave open: the properties used on ?this in
 * nested groups and filters and in the bodies of called functions, and a query that contains ?this.
 */
public class TestQueryContents {

	private static Query query(Model model, String text) {
		return new ARQ2SPIN(model).createQuery(ARQFactory.get().createQuery(model, text), null);
	}
	
	
	private static String properties(Model model, Query query) {
		ObjectPropertiesGetter getter = new ObjectPropertiesGetter(model, query.getWhere(), null);
		getter.run();
		TreeSet<String> properties = new TreeSet<String>();
		for(Property property : getter.getResults()) {
			properties.add(property.getURI());
		}
		return properties.toString();
	}
	

	@Test
	public void testThis() {
		Model model = ModelFactory.createDefaultModel();
		Query query = query(model, "ASK WHERE { ?this <urn:p> ?a . ?a <urn:q> ?b . " +
				"OPTIONAL { ?this <urn:r> ?c } FILTER NOT EXISTS { ?this <urn:s> ?d } }");
		Assert.assertEquals("[urn:p, urn:r, urn:s]", properties(model, query));
		Assert.assertTrue(SPINUtil.containsThis(query));
	}
	
	
	@Test
	public void testCalledBodies() {
		Model model = ModelFactory.createDefaultModel();
		// A recursive function, and one that computes its result in its projection
		model.createResource("urn:loop", SPIN.Function).addProperty(SPIN.body, query(model, "ASK WHERE { ?arg1 <urn:next> ?n . FILTER <urn:loop>(?n) }"));
		model.createResource("urn:count", SPIN.Function).addProperty(SPIN.body,
				query(model, "SELECT (<http://spinrdf.org/spl#objectCount>(?arg1, <urn:kids>) AS ?r) WHERE { }"));
		Assert.assertEquals("[urn:kids, urn:next]", properties(model, query(model, "ASK WHERE { FILTER (<urn:loop>(?this) && (<urn:count>(?this) > 0)) }")));
	}
}
