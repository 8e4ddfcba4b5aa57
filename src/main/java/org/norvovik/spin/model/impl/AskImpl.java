/*
 * Starts an ASK query's text through QueryImpl's printStart hook.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.Ask;
import org.norvovik.spin.model.print.PrintContext;

public class AskImpl extends QueryImpl implements Ask {

	public AskImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	protected void printStart(PrintContext p) {
		p.print("ASK");
	}
}
