/*
 * Prints a DELETE update with UpdateImpl's shared print: the keyword DELETE, the text FROM, and
 * sp:deletePattern as the property it passes.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.model.update.Delete;
import org.norvovik.spin.vocabulary.SP;

public class DeleteImpl extends UpdateImpl implements Delete {

	public DeleteImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	protected void printBody(PrintContext p) {
		print(p, "DELETE", "FROM ", SP.deletePattern);
	}
}
