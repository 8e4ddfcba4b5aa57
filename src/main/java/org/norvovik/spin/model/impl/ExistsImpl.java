/*
 * Prints EXISTS and its { ... } block, whether it stands as an element or inside an expression.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.Exists;
import org.norvovik.spin.model.print.PrintContext;

public class ExistsImpl extends ElementGroupImpl implements Exists {

	public ExistsImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public void print(PrintContext p) {
		printGroup(p, "EXISTS ");
	}
}
