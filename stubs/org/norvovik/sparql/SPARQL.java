// Stand-in for the host workbench: SPARQL helpers.
package org.norvovik.sparql;

import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.vocabulary.RDFS;
import com.hp.hpl.jena.vocabulary.XSD;

public class SPARQL {

	/**
	 * A query property holds SPARQL text: its rdfs:range is xsd:string.
	 */
	public static boolean isQueryProperty(Property property) {
		return property.hasProperty(RDFS.range, XSD.xstring);
	}
}
