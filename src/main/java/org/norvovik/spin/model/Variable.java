package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.Resource;

import org.norvovik.spin.model.print.Printable;

/**
 * A SPARQL variable, named by sp:varName.
 */
public interface Variable extends Printable, Resource {

	String getName();
}
