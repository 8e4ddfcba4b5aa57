/*
 * Prints a NOT EXISTS element as the keywords followed by the group pattern that
 * ElementGroupImpl.printGroup writes.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.NotExists;
import org.norvovik.spin.model.print.PrintContext;

public class NotExistsImpl extends ElementGroupImpl implements NotExists {

	public NotExistsImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public void print(PrintContext p) {
		printGroup(p, "NOT EXISTS ");
	}
}
