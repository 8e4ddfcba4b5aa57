// Stand-in for the host workbench: instance queries.
package org.norvovik.core.model;

import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDF;

public class Resources {

	/**
	 * True if an rdf:type of instance is type or one of its subclasses.
	 */
	public static boolean hasIndirectType(Resource instance, Resource type) {
		for(Statement s : instance.listProperties(RDF.type).toList()) {
			if(type.equals(s.getObject()) || Classes.hasSuperClass(s.getResource(), type)) {
				return true;
			}
		}
		return false;
	}
}
