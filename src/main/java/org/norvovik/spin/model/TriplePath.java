package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

/**
 * A triple whose predicate is a property path (sp:path).
 */
public interface TriplePath extends Element {

	Resource getSubject();

	RDFNode getObject();
}
