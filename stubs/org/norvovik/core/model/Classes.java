// Stand-in for the host workbench: class hierarchy queries.
package org.norvovik.core.model;

import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.HashSet;
import java.util.Set;

public class Classes {

	private static void addSuperClasses(Resource cls, Set<Resource> results) {
		for(Statement s : cls.listProperties(RDFS.subClassOf).toList()) {
			if(results.add(s.getResource())) {
				addSuperClasses(s.getResource(), results);
			}
		}
	}
	
	
	/**
	 * The rdfs:subClassOf closure of cls in its model, without cls itself unless on a cycle.
	 */
	public static Set<Resource> getSuperClasses(Resource cls) {
		Set<Resource> results = new HashSet<Resource>();
		addSuperClasses(cls, results);
		return results;
	}
	
	
	public static boolean hasSuperClass(Resource cls, Resource superClass) {
		return getSuperClasses(cls).contains(superClass);
	}
}
