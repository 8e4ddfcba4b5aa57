/*
 * Reads an spl:Argument's predicate, value type and optional flag from its triples.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.impl.ResourceImpl;

import org.norvovik.spin.model.Argument;
import org.norvovik.spin.vocabulary.SPL;

public class ArgumentImpl extends ResourceImpl implements Argument {

	public ArgumentImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public Property getPredicate() {
		Resource predicate = getPropertyResourceValue(SPL.predicate);
		return predicate != null ? predicate.as(Property.class) : null;
	}


	public Resource getValueType() {
		return getPropertyResourceValue(SPL.valueType);
	}


	public String getVarName() {
		// The variable name is the predicate's local name, e.g. a predicate ending in #max gives
		// max; it needs spl:predicate, since getPredicate returns null without it.
		return getPredicate().getLocalName();
	}


	public boolean isOptional() {
		// Only a literal true makes it optional.
		return hasLiteral(SPL.optional, true);
	}
}
