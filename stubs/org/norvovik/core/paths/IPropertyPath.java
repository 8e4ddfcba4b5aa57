// Stand-in for the host workbench: a path from a root resource to the values shown in a form field.
package org.norvovik.core.paths;

import com.hp.hpl.jena.rdf.model.Resource;

public interface IPropertyPath {

	/**
	 * The class of the values at the end of the path, or null if unknown.
	 */
	Resource getRange();
	
	
	Resource getRoot();
}
