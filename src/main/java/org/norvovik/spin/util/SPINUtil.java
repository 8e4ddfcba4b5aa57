package org.norvovik.spin.util;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.HashSet;
import java.util.Set;

import org.norvovik.spin.model.print.Printable;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

/**
 * Contents of SPIN queries.
 */
public class SPINUtil {

	/*
	 * Adds the resources that are objects of the node's triples, descending into blank nodes.
	 */
	private static Set<Resource> addObjects(Resource node, Set<Resource> results) {
		for(Statement s : node.listProperties().toList()) {
			RDFNode object = s.getObject();
			if(object.isResource() && results.add((Resource) object) && object.isAnon()) {
				addObjects((Resource) object, results);
			}
		}
		return results;
	}


	/**
	 * Whether ?this occurs in a SPIN query (or other SPIN RDF structure).
	 */
	public static boolean containsThis(Printable query) {
		return addObjects((Resource) query, new HashSet<Resource>()).contains(SPIN._this);
	}


	/**
	 * The distinct URI resources that a SPIN query mentions, leaving out the SP vocabulary,
	 * rdf:nil and variables.
	 */
	public static Set<Resource> getURIResources(Printable query) {
		Set<Resource> results = new HashSet<Resource>();
		for(Resource r : addObjects((Resource) query, new HashSet<Resource>())) {
			if(r.isURIResource() && !r.getURI().startsWith(SP.NS) && !RDF.nil.equals(r) && !SPIN._this.equals(r) &&
					!r.hasProperty(RDF.type, SP.Variable) && !r.equals(query)) {
				results.add(r);
			}
		}
		return results;
	}
}
