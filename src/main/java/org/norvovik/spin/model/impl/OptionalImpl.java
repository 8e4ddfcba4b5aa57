/*
 * Prints an OPTIONAL element as the keyword followed by the group pattern that
 * ElementGroupImpl.printGroup writes.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.Optional;
import org.norvovik.spin.model.print.PrintContext;

public class OptionalImpl extends ElementGroupImpl implements Optional {

	public OptionalImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public void print(PrintContext p) {
		printGroup(p, "OPTIONAL ");
	}
}
