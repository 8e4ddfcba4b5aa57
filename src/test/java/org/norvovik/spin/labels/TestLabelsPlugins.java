/*
 * Checks the labels that the plug-in's contributed labelsPlugins give queries, where elements,
 * expressions, updates and template calls. getLabel uses the first plugin whose isSuitable accepts
 * the node and returns what appendLabel writes. The createTextual preference changes labels, so it
 * is set to verbatim and then reset in the same test.
 */
package org.norvovik.spin.labels;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.sparql.modify.op.Update;
import com.hp.hpl.jena.update.UpdateFactory;
import com.hp.hpl.jena.vocabulary.RDFS;

import org.eclipse.core.runtime.Preferences;
import org.junit.Assert;
import org.junit.Test;
import org.norvovik.eclipsex.bundles.GetExtensions;
import org.norvovik.spin.Activator;
import org.norvovik.spin.arq.ARQ2SPIN;
import org.norvovik.spin.model.Query;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.system.ARQFactory;
import org.norvovik.spin.util.SPINExpressions;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.strings.ILabelsPlugin;

/**
 * The labels that the plug-in's contributed labels plugins give the host.
 */
public class TestLabelsPlugins {
	
	/**
	 * The label of the first contributed plugin that is suitable for the node, as the host shows it.
	 */
	private static String getLabel(RDFNode node) {
		for(ILabelsPlugin plugin : GetExtensions.<ILabelsPlugin>getClassExtensions("org.norvovik.strings.labelsPlugins")) {
			if(plugin.isSuitable(node)) {
				StringBuffer buffer = new StringBuffer();
				plugin.appendLabel(buffer, node, true);
				return buffer.toString();
			}
		}
		return null;
	}
	

	@Test
	public void testLabels() {
		Model model = ModelFactory.createDefaultModel().add(SP.getModel());
		Query query = new ARQ2SPIN(model).createQuery(ARQFactory.get().createQuery(model, "ASK WHERE { ?s rdfs:label ?o . FILTER (?o != \"\") }"), null);
		// Queries are printed as SPARQL with four-space indents and " ." after each where element.
		Assert.assertEquals("ASK WHERE {\n    ?s rdfs:label ?o .\n    FILTER (?o != \"\") .\n}", getLabel(query));
		// Element 1 is the FILTER, labelled on its own line without the trailing dot.
		Assert.assertEquals("FILTER (?o != \"\")", getLabel(query.getWhereElements().get(1)));
		// Expressions are wrapped in {= } and fully parenthesized.
		Assert.assertEquals("{=(?a + 1)}", getLabel(SPINExpressions.parseExpression("?a + 1", model)));
		Update update = UpdateFactory.create("DELETE DATA { <urn:a> <urn:b> <urn:c> }").getUpdates().get(0);
		Resource spinUpdate = new ARQ2SPIN(model).createUpdate(update, null);
		Assert.assertEquals("DELETE DATA {\n    <urn:a> <urn:b> <urn:c> .\n}", getLabel(spinUpdate));
		Preferences preferences = Activator.getDefault().getPluginPreferences();
		// With verbatim, the stored sp:text replaces the generated SPARQL as the label of both the
		// query and the update.
		preferences.setValue("createTextual", "verbatim");
		query.addProperty(SP.text, "ASK {}");
		spinUpdate.addProperty(SP.text, "DELETE DATA {}");
		Assert.assertEquals("ASK {} DELETE DATA {}", getLabel(query) + " " + getLabel(spinUpdate));
		// The default is restored before the next assertion, so the remaining checks do not depend
		// on verbatim.
		preferences.setToDefault("createTextual");
		// A bare sp:Ask with no structure or text gets no label from any plugin.
		Assert.assertNull(getLabel(model.createResource("urn:q", SP.Ask)));
	}
	

	@Test
	public void testTemplateCallLabels() {
		Model model = ModelFactory.createDefaultModel().add(SP.getModel());
		Resource template = model.createResource("urn:T", SPIN.Template);
		// The argument is for rdfs:label, so the template's {?label} reads the call's rdfs:label
		// value.
		template.addProperty(SPIN.constraint, SPINFactory.createArgument(model, RDFS.label, null, false));
		Resource call = model.createResource(template).addProperty(RDFS.label, "x");
		template.addProperty(SPIN.labelTemplate, "The {?label}.");
		// "The {?label}." with label "x" becomes "The x.".
		Assert.assertEquals("The x.", getLabel(call));
		template.removeAll(SPIN.labelTemplate).addProperty(RDFS.comment, "A template");
		// Without spin:labelTemplate the template's rdfs:comment is used. With neither, the label
		// is a message naming the template's URI.
		Assert.assertEquals("A template", getLabel(call));
		template.removeAll(RDFS.comment);
		Assert.assertEquals("<No spin:labelTemplate set for urn:T>", getLabel(call));
	}
}
