package org.norvovik.spin.editor;

import com.hp.hpl.jena.rdf.model.RDFNode;

import org.norvovik.core.paths.IPropertyPath;

/**
 * A plugin to the SPINQueryEditor that can change the way variables are rendered.
 */
public interface ISPINQueryEditorPlugin {
	
	/**
	 * Checks whether a given node shall be rendered as a special variable.
	 * @param path  the path of the attribute where the value is
	 * @param value  the current value node
	 * @param fullName  the name including the question mark sign
	 */
	boolean isSpecialVariable(IPropertyPath path, RDFNode value, String fullName);
}
