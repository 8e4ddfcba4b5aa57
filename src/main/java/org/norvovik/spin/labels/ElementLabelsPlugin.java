/*
 * Renders SP element resources as labels by converting them into Element objects and appending
 * their trimmed toString text. isSuitable accepts resources in SP models that are element lists or
 * that SPINFactory can convert to an Element.
 */
package org.norvovik.spin.labels;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

import org.norvovik.spin.model.Element;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.strings.IReadOnlyLabelsPlugin;

/**
 * ILabelsPlugin implementation that converts SP elements (e.g. TriplePath)
 * into Strings.
 */
public class ElementLabelsPlugin implements IReadOnlyLabelsPlugin {
	
	public void appendLabel(StringBuffer buffer, RDFNode node, boolean multiLine) {
		// Expects a Resource that asElement can convert, as checked by isSuitable; the cast and
		// the result are not checked here.
		Element element = SPINFactory.asElement((Resource)node);
		String text = element.toString();
		buffer.append(text.trim());
	}


	public boolean isKeyword(String word) {
		return false;
	}


	public boolean isSuitable(RDFNode node) {
		if(node instanceof Resource) {
			Resource resource = (Resource)node;
			if(SP.exists(resource.getModel())) {
				if(SPINFactory.isElementList(resource)) {
					return true;
				}
				if(SPINFactory.asElement(resource) != null) {
					return true;
				}
			}
		}
		return false;
	}
}
