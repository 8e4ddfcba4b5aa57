// Stand-in for the host workbench: decides whether a class is abstract.
package org.norvovik.core.model;

import com.hp.hpl.jena.rdf.model.Resource;

public interface IAbstractClassChecker {

	boolean isAbstractClass(Resource cls);
}
