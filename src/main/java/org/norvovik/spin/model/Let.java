package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.RDFNode;

/**
 * An assignment LET (?var := expression).
 */
public interface Let extends Element {

	Variable getVariable();

	RDFNode getExpression();
}
