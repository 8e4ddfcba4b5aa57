/*
 * A module that is a template, adding the spin:labelTemplate string; arguments, body and comment
 * come from ModuleImpl.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.Statement;

import org.norvovik.spin.model.Template;
import org.norvovik.spin.vocabulary.SPIN;

public class TemplateImpl extends ModuleImpl implements Template {

	public TemplateImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public String getLabelTemplate() {
		Statement s = getProperty(SPIN.labelTemplate);
		return s != null ? s.getString() : null;
	}
}
