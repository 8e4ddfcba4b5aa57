/*
 * Reads a SPIN module's declared arguments, its body command and its rdfs:comment from the graph.
 * Arguments are the spin:constraint values typed spl:Argument, and the body is turned into a
 * Command through SPINFactory.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.impl.ResourceImpl;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.norvovik.spin.model.Argument;
import org.norvovik.spin.model.Command;
import org.norvovik.spin.model.Module;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.spin.vocabulary.SPL;

public class ModuleImpl extends ResourceImpl implements Module {

	public ModuleImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public List<Argument> getArguments(boolean ordered) {
		List<Argument> arguments = new ArrayList<Argument>();
		for(Statement s : listProperties(SPIN.constraint).toList()) {
			// Literal constraint values and resources not typed spl:Argument are skipped, so other
			// constraints on the module never appear as arguments.
			if(s.getObject().isResource() && s.getResource().hasProperty(RDF.type, SPL.Argument)) {
				arguments.add(s.getResource().as(Argument.class));
			}
		}
		if(ordered) {
			// Sorting by variable name gives a fixed order, e.g. arguments named max and label
			// come back as label, max; unordered keeps the order in which listProperties returns
			// them.
			arguments.sort(Comparator.comparing(Argument::getVarName));
		}
		return arguments;
	}


	public Command getBody() {
		Resource body = getPropertyResourceValue(SPIN.body);
		return body != null ? SPINFactory.asCommand(body) : null;
	}


	public String getComment() {
		Statement s = getProperty(RDFS.comment);
		return s != null ? s.getString() : null;
	}
}
