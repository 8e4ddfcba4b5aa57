/*
 * Prints a UNION by printing each branch that ElementGroupImpl.getElements supplies, in list
 * order.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import java.util.List;

import org.norvovik.spin.model.Element;
import org.norvovik.spin.model.Union;
import org.norvovik.spin.model.print.PrintContext;

/**
 * A UNION: its elements are the branches, each an ElementList.
 */
public class UnionImpl extends ElementGroupImpl implements Union {

	public UnionImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public void print(PrintContext p) {
		List<Element> branches = getElements();
		for(int i = 0; i < branches.size(); i++) {
			// UNION goes only between branches, on its own line at the current indentation. Two
			// branches therefore take three lines (branch, UNION, branch), and a single branch
			// prints with no UNION at all.
			if(i > 0) {
				newLine(p);
				p.print("UNION");
				newLine(p);
			}
			branches.get(i).print(p);
		}
	}
}
