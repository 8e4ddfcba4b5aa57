/*
 * Prints an INSERT update with UpdateImpl's shared print: the keyword INSERT, the text INTO, and
 * sp:insertPattern as the property it passes.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.model.update.Insert;
import org.norvovik.spin.vocabulary.SP;

public class InsertImpl extends UpdateImpl implements Insert {

	public InsertImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	protected void printBody(PrintContext p) {
		print(p, "INSERT", "INTO ", SP.insertPattern);
	}
}
