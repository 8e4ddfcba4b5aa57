/*
 * A FILTER whose condition is one RDF expression node.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.RDFNode;

/**
 * A FILTER element.
 */
public interface Filter extends Element {

	RDFNode getExpression();
}
