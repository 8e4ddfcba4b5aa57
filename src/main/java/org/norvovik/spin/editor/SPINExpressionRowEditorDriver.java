/*
 * Parses SPIN expressions typed into a row editor into RDF, first stripping an optional wrapper
 * whose markers come from SPINExpressionsLabelsPlugin. createObject and getError both unwrap
 * first, so the wrapped and bare forms behave alike. Auto-complete models are the ones shared with
 * SPINCommandRowEditorDriver.
 */
package org.norvovik.spin.editor;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

import java.util.Collection;

import org.norvovik.core.paths.ISimplePropertyPath;
import org.norvovik.spin.labels.SPINExpressionsLabelsPlugin;
import org.norvovik.spin.util.SPINExpressions;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.strings.IRowEditorDriver;

/**
 * A row editor driver for SPIN expressions.
 * 
 * The text may optionally be wrapped as {= X }
 */
public class SPINExpressionRowEditorDriver implements IRowEditorDriver {

	public RDFNode createObject(ISimplePropertyPath path, RDFNode oldValue, String text) {
		text = unwrap(text);
		return SPINExpressions.parseExpression(text, path.getRoot().getModel());
	}


	public String getEmptyValueText(ISimplePropertyPath path) {
		return "";
	}


	public String getError(ISimplePropertyPath path, RDFNode oldValue, String text) {
		text = unwrap(text);
		// Blank text after unwrapping is rejected here; any other problem is reported by
		// SPINExpressions.checkExpression, where null means no error.
		if(text.trim().isEmpty()) {
			return "Please enter a valid SPARQL expression";
		}
		else {
			return SPINExpressions.checkExpression(text, path.getRoot().getModel());
		}
	}


	@Override
	public Collection<Model> getExtraAutoCompleteModels() {
		return SPINCommandRowEditorDriver.getTheExtraAutoCompleteModels();
	}


	@Override
	public boolean isOfficialQnamesAutoComplete() {
		return true;
	}


	/**
	 * An existing value is judged by SPINExpressions.isExpression. With no value, only the exact
	 * type sp:Expression matches, not its subclasses.
	 */
	public boolean isResponsibleFor(ISimplePropertyPath path, RDFNode value, Resource valueType) {
		if(value != null) {
			return SPINExpressions.isExpression(value);
		}
		else {
			return SP.Expression.equals(valueType);
		}
	}
	
	
	/**
	 * Both the start and end markers must be present, or the text is returned unchanged;
	 * whitespace inside the markers is kept.
	 */
	private String unwrap(String text) {
		if(text.startsWith(SPINExpressionsLabelsPlugin.EXPRESSION_START) && text.endsWith(SPINExpressionsLabelsPlugin.EXPRESSION_END)) {
			return text.substring(SPINExpressionsLabelsPlugin.EXPRESSION_START.length(), text.length() - SPINExpressionsLabelsPlugin.EXPRESSION_END.length());
		}
		else {
			return text;
		}
	}
}
