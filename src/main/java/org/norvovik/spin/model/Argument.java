package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

/**
 * An spl:Argument of a SPIN module.
 */
public interface Argument extends Resource {

	Property getPredicate();

	Resource getValueType();

	/**
	 * The local name of the predicate, e.g. "arg1" for sp:arg1.
	 */
	String getVarName();

	boolean isOptional();
}
