package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

/**
 * A triple pattern with sp:subject, sp:predicate and sp:object.
 */
public interface TriplePattern extends Element {

	Resource getSubject();

	Resource getPredicate();

	RDFNode getObject();
}
