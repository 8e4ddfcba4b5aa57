// Stand-in for the host workbench: turns the text typed into a form field into RDF,
// contributed to org.norvovik.strings.rowEditorDrivers.
package org.norvovik.strings;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

import java.util.Collection;

import org.norvovik.core.paths.ISimplePropertyPath;

public interface IRowEditorDriver {

	/**
	 * The new value for the text, or null.
	 */
	RDFNode createObject(ISimplePropertyPath path, RDFNode oldValue, String text);
	
	
	/**
	 * The text an empty field starts with, or null.
	 */
	String getEmptyValueText(ISimplePropertyPath path);
	
	
	/**
	 * The error message for the text, or null if it is valid.
	 */
	String getError(ISimplePropertyPath path, RDFNode oldValue, String text);
	
	
	Collection<Model> getExtraAutoCompleteModels();
	
	
	boolean isOfficialQnamesAutoComplete();
	
	
	boolean isResponsibleFor(ISimplePropertyPath path, RDFNode value, Resource valueType);
}
