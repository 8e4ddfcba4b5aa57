package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.Resource;

import org.norvovik.spin.model.print.Printable;

/**
 * An aggregate such as COUNT or SUM.
 */
public interface Aggregation extends Printable, Resource {
}
