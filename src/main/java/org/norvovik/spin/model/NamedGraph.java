package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.Resource;

/**
 * A GRAPH element.
 */
public interface NamedGraph extends ElementGroup {

	Resource getNameNode();
}
