package org.norvovik.spin.util;

import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDF;

import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.spin.vocabulary.SPL;

/**
 * Look-ups of the spl:Arguments and spl:Attributes that classes, functions and templates declare.
 */
public class SPLUtil {

	/**
	 * The spin:constraint that a type of the subject, or one of its superclasses, declares for
	 * the predicate (as spl:predicate) with one of the given rdf:types; null if none.
	 */
	public static Resource getConstraint(Resource subject, Property predicate, Resource... types) {
		for(Resource type : JenaUtil.getAllTypes(subject)) {
			for(RDFNode node : subject.getModel().listObjectsOfProperty(type, SPIN.constraint).toList()) {
				if(node.isResource() && ((Resource) node).hasProperty(SPL.predicate, predicate)) {
					for(Resource t : types) {
						if(((Resource) node).hasProperty(RDF.type, t)) {
							return (Resource) node;
						}
					}
				}
			}
		}
		return null;
	}


	/**
	 * Whether the predicate is the spl:predicate of an spl:Argument of a type of the subject
	 * (a function or template, including superclasses).
	 */
	public static boolean isArgumentPredicate(Resource subject, Property predicate) {
		return getConstraint(subject, predicate, SPL.Argument) != null;
	}
}
