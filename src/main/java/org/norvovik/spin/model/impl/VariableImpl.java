/*
 * A SPARQL variable whose name comes from sp:varName and prints with a ? in front.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.Variable;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

public class VariableImpl extends SPINResourceImpl implements Variable {

	public VariableImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public String getName() {
		// The node spin:_this is always named this without reading sp:varName, so it prints as
		// ?this; every other variable needs an sp:varName value.
		return SPIN._this.equals(this) ? "this" : getProperty(SP.varName).getString();
	}


	public void print(PrintContext p) {
		p.print("?" + getName());
	}
}
