// Stand-in for the host workbench: value ranges of properties at instances.
package org.norvovik.core.model;

import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

import org.norvovik.core.paths.PropertyPathFactory;

public class Ranges {

	/**
	 * The range of the predicate at the instance, as its object path reports it.
	 */
	public static Resource getFirstRangeOfInstance(Resource instance, Property predicate) {
		return PropertyPathFactory.get().createObjectPath(instance, predicate).getRange();
	}
}
