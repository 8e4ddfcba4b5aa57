// Stand-in for the host workbench: the values of a predicate at a subject.
package org.norvovik.core.paths;

import com.hp.hpl.jena.rdf.model.Resource;

public interface IObjectPath extends ISimplePropertyPath {

	Resource getSubject();
}
