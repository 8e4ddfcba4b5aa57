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

/**
 * Jobs 16 and 17 where TestObjectPropertiesGetter and TestSPINUtil leave them open: the properties
 * used on ?this in nested groups and filters, and a query that contains ?this.
 */
public class TestQueryContents {

	@Test
	public void testThis() {
		Model model = ModelFactory.createDefaultModel();
		Query query = new ARQ2SPIN(model).createQuery(ARQFactory.get().createQuery(model, "ASK WHERE { ?this <urn:p> ?a . ?a <urn:q> ?b . " +
				"OPTIONAL { ?this <urn:r> ?c } FILTER NOT EXISTS { ?this <urn:s> ?d } }"), null);
		ObjectPropertiesGetter getter = new ObjectPropertiesGetter(model, query.getWhere(), null);
		getter.run();
		TreeSet<String> properties = new TreeSet<String>();
		for(Property property : getter.getResults()) {
			properties.add(property.getURI());
		}
		Assert.assertEquals("[urn:p, urn:r, urn:s]", properties.toString());
		Assert.assertTrue(SPINUtil.containsThis(query));
	}
}
