/*
 * Starts a CONSTRUCT query's text with the { ... } block of its sp:templates list, printed like a
 * group's elements.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.Construct;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

public class ConstructImpl extends QueryImpl implements Construct {

	public ConstructImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	protected void printStart(PrintContext p) {
		p.print("CONSTRUCT ");
		ElementListImpl.printBlock(p, get(SP.templates));
	}
}
