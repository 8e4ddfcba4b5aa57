/*
 * Prints a DELETE DATA update with UpdateImpl's shared print: the keyword, the text FROM, and
 * sp:data as the property it passes.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.model.update.DeleteData;
import org.norvovik.spin.vocabulary.SP;

public class DeleteDataImpl extends UpdateImpl implements DeleteData {

	public DeleteDataImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	protected void printBody(PrintContext p) {
		print(p, "DELETE DATA", "FROM ", SP.data);
	}
}
