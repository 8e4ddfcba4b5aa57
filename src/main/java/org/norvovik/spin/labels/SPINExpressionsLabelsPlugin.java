package org.norvovik.spin.labels;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

import org.norvovik.spin.util.SPINExpressions;
import org.norvovik.strings.ILabelsPlugin;

/**
 * ILabelsPlugin implementation that converts SPIN expressions into label strings.
 */
public class SPINExpressionsLabelsPlugin implements ILabelsPlugin {
	
	public final static String EXPRESSION_START = "{=";
	public final static String EXPRESSION_END = "}";
	

	public void appendLabel(StringBuffer buffer, RDFNode node, boolean multiLine) {
		// The node must be an expression resource as accepted by isSuitable. The text is appended
		// between the EXPRESSION_START and EXPRESSION_END markers.
		Resource resource = (Resource)node;
		String expression = SPINExpressions.getExpressionString(resource);
		buffer.append(EXPRESSION_START);
		buffer.append(expression);
		buffer.append(EXPRESSION_END);
	}


	public boolean isKeyword(String word) {
		// No keywords at this point
		return false;
	}


	public boolean isSuitable(RDFNode node) {
		return SPINExpressions.isExpression(node);
	}
}
