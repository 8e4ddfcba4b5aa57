package org.norvovik.spin.util;

import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.ResourceFactory;

/**
 * Frequently used typed literals.
 */
public class JenaDatatypes {

	/**
	 * The xsd:boolean literal true.
	 */
	public final static Literal TRUE = ResourceFactory.createTypedLiteral(Boolean.TRUE);
}
