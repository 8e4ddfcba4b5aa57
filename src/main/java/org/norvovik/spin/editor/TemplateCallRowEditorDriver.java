/*
 * Styles the label of a template call by finding each {?name} placeholder in the template's label
 * template and marking where that argument's display label lands in the rendered text. The other
 * editor methods return null or false, so this driver styles values but never creates or checks
 * them. It only takes part when the model contains the SP vocabulary and the value is a template
 * call.
 */
package org.norvovik.spin.editor;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

import java.util.Collection;
import java.util.Map;

import org.norvovik.core.labels.DisplayLabels;
import org.norvovik.core.paths.IPropertyPath;
import org.norvovik.core.paths.ISimplePropertyPath;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.Template;
import org.norvovik.spin.model.TemplateCall;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.strings.IRowEditorStyle;
import org.norvovik.strings.IStylingRowEditorDriver;

/**
 * A row editor driver that highlights the argument values in the labels of template calls.
 */
public class TemplateCallRowEditorDriver implements IStylingRowEditorDriver {

	/**
	 * Positions in the template are mapped to the rendered label through removed, the running
	 * difference between template length and rendered length. A placeholder "{?name}" is name
	 * length + 3 characters and is replaced by the argument's label. For example, "{?x}" becoming
	 * "Paris" changes removed by 3 - (5 - 1) = -1, so later ranges shift one place right. A
	 * missing argument renders as empty text.
	 */
	public void addNewStyles(String text, IPropertyPath path, RDFNode value, IRowEditorStyle res) {
		TemplateCall call = value.as(TemplateCall.class);
		Template template = call.getTemplate();
		Map<String,RDFNode> args = call.getArgumentsMapByVarNames();
		String str = template.getLabelTemplate();
		if(str != null) {
			int removed = 0;
			for(int i = 0; i < str.length() - 3; i++) {
				if(str.charAt(i) == '{' && str.charAt(i + 1) == '?') {
					for(int j = i + 2; j < str.length(); j++) {
						if(str.charAt(j) == '}') {
							String name = str.substring(i + 2, j);
							RDFNode varValue = args.get(name);
							String label;
							if(varValue != null) {
								label = DisplayLabels.getLabel(varValue);
								res.addRange(i - removed, label.length(), "black", null, 1);
							}
							else {
								label = "";
							}
							// Both updates follow from the placeholder's length of name plus the
							// three characters "{", "?" and "}".
							removed += 3;
							removed -= (label.length() - name.length());
							break;
						}
					}
				}
			}
		}
	}


	public RDFNode createObject(ISimplePropertyPath path, RDFNode oldValue,	String text) {
		return null;
	}


	public String getEmptyValueText(ISimplePropertyPath path) {
		return null;
	}


	public String getError(ISimplePropertyPath path, RDFNode oldValue, String text) {
		return null;
	}


	public Collection<Model> getExtraAutoCompleteModels() {
		return null;
	}


	public boolean isOfficialQnamesAutoComplete() {
		return false;
	}


	public boolean isResponsibleFor(ISimplePropertyPath path, RDFNode value, Resource valueType) {
		if(SP.exists(path.getRoot().getModel())) {
			return SPINFactory.isTemplateCall(value);
		}
		else {
			return false;
		}
	}
}
