package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.Resource;

/**
 * A SERVICE element.
 */
public interface Service extends ElementGroup {

	Resource getServiceURI();
}
