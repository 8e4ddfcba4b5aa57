/*
 * Reads a template invocation. The template is the one among the call node's rdf:type values that
 * is itself a spin:Template. getArgumentsMapByVarNames relies on getTemplate to learn which
 * argument predicates to read from the call node.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.impl.ResourceImpl;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.HashMap;
import java.util.Map;

import org.norvovik.spin.model.Argument;
import org.norvovik.spin.model.Template;
import org.norvovik.spin.model.TemplateCall;
import org.norvovik.spin.vocabulary.SPIN;

public class TemplateCallImpl extends ResourceImpl implements TemplateCall {

	public TemplateCallImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public Map<String,RDFNode> getArgumentsMapByVarNames() {
		Map<String,RDFNode> map = new HashMap<String,RDFNode>();
		Template template = getTemplate();
		if(template != null) {
			// Unordered arguments suffice because the results go into a map. Arguments the call
			// does not set are left out rather than mapped to null.
			for(Argument argument : template.getArguments(false)) {
				Statement s = getProperty(argument.getPredicate());
				if(s != null) {
					// Keyed by variable name: an argument whose variable name is max maps "max" to
					// the call's value for that argument's predicate. If there are several values,
					// getProperty returns one of them.
					map.put(argument.getVarName(), s.getObject());
				}
			}
		}
		return map;
	}


	/**
	 * The rdf:type that is a spin:Template, or null.
	 */
	public Template getTemplate() {
		// The first type found that is typed spin:Template wins; other types are skipped. With
		// several templates, the choice follows the graph's iteration order.
		for(Statement s : listProperties(RDF.type).toList()) {
			if(s.getObject().isResource() && s.getResource().hasProperty(RDF.type, SPIN.Template)) {
				return s.getResource().as(Template.class);
			}
		}
		return null;
	}
}
