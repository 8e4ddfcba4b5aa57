package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.Resource;

import org.norvovik.spin.model.print.Printable;

/**
 * An element of a WHERE clause.
 */
public interface Element extends Printable, Resource {
}
