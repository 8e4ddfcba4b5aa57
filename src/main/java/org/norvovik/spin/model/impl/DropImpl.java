/*
 * Prints a DROP update with UpdateImpl's shared print: the keyword DROP, the text GRAPH, and null
 * where data updates pass a property.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.model.update.Drop;

public class DropImpl extends UpdateImpl implements Drop {

	public DropImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	protected void printBody(PrintContext p) {
		print(p, "DROP", "GRAPH ", null);
	}
}
