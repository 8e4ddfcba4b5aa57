package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.Resource;

import org.norvovik.spin.model.print.Printable;

/**
 * A SPARQL query or update as SPIN RDF.
 */
public interface Command extends Printable, Resource {
}
