/*
 * A MINUS group element; its group is printed after the keyword by ElementGroupImpl.printGroup,
 * which the other group kinds share.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.Minus;
import org.norvovik.spin.model.print.PrintContext;

public class MinusImpl extends ElementGroupImpl implements Minus {

	public MinusImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public void print(PrintContext p) {
		printGroup(p, "MINUS ");
	}
}
