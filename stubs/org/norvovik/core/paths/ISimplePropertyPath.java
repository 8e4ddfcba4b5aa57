// Stand-in for the host workbench: a property path of one predicate.
package org.norvovik.core.paths;

import com.hp.hpl.jena.rdf.model.Property;

public interface ISimplePropertyPath extends IPropertyPath {

	Property getPredicate();
}
