/*
 * Prints the head of a SELECT query for QueryImpl.printBody, which adds FROM, WHERE and the
 * solution modifiers after it.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.Select;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

public class SelectImpl extends QueryImpl implements Select {

	public SelectImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	protected void printStart(PrintContext p) {
		p.print("SELECT");
		p.print(hasLiteral(SP.distinct, true) ? " DISTINCT" : "");
		p.print(hasLiteral(SP.reduced, true) ? " REDUCED" : "");
		// With no sp:resultVariables the projection is *. Otherwise printList, given an empty
		// keyword, stays on this line and adds no extra brackets, e.g. SELECT DISTINCT ?x ?y.
		p.print(hasProperty(SP.resultVariables) ? "" : " *");
		printList(p, "", SP.resultVariables);
	}
}
