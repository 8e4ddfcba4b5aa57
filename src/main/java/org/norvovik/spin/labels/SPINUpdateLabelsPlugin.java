/*
 * Produces label text for SPIN update resources in models where SP.exists holds and
 * Resources.hasIndirectType reports SP.Update. appendLabel converts the node with asUpdate and
 * prints it. With the verbatim preference on, it returns the node's literal sp:text instead.
 */
package org.norvovik.spin.labels;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;

import org.norvovik.core.model.Resources;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.print.Printable;
import org.norvovik.spin.model.print.StringPrintContext;
import org.norvovik.spin.model.update.Update;
import org.norvovik.spin.util2.EclipseSPINPreferences;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.strings.ILabelsPlugin;

/**
 * ILabelsPlugin implementation that converts SPIN updates into label strings.
 */
public class SPINUpdateLabelsPlugin implements ILabelsPlugin {
	
	public void appendLabel(StringBuffer buffer, RDFNode node, boolean multiLine) {
		Resource resource = (Resource)node;
		Update update = SPINFactory.asUpdate(resource);
		if(update != null) {
			buffer.append(getString(update));
		}
		else {
			// asUpdate returned null; the same placeholder text used for queries is appended.
			buffer.append("[Invalid query type]");
		}
	}
	
	
	private String getString(Printable printable) {
		// Verbatim mode returns the stored sp:text literal as the label; a missing or non-literal
		// value falls back to printing the update.
		if(EclipseSPINPreferences.isCreateTextVerbatim() && printable instanceof Resource) {
			Statement statement = ((Resource)printable).getProperty(SP.text);
			if(statement != null && statement.getObject().isLiteral()) {
				return statement.getString();
			}
		}
		// A new context per call keeps each printed label independent.
		StringPrintContext context = new StringPrintContext();
		context.setUseExtraPrefixes(true);
		printable.print(context);
		return context.getString();
	}


	public boolean isKeyword(String word) {
		// No keywords at this point
		return false;
	}


	public boolean isSuitable(RDFNode node) {
		if(node instanceof Resource) {
			Resource resource = (Resource)node;
			if(SP.exists(resource.getModel())) {
				// Unlike the query plugin, this check does not require a blank node, so named
				// update resources are accepted too.
				return Resources.hasIndirectType(resource, SP.Update.inModel(resource.getModel()));
			}
		}
		return false;
	}
}
