/*
 * Prints a MODIFY update: the keyword, then each sp:graphIRI after GRAPH, then DELETE, INSERT and
 * WHERE clauses, each on a new line.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.model.update.Modify;
import org.norvovik.spin.vocabulary.SP;

public class ModifyImpl extends UpdateImpl implements Modify {

	public ModifyImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	protected void printBody(PrintContext p) {
		p.print("MODIFY");
		printValues(p, "GRAPH ", SP.graphIRI);
		// DELETE and INSERT pass required true, so both clauses print even when the node has no
		// such pattern; WHERE prints only when sp:where is set.
		printClause(p, "DELETE ", SP.deletePattern, true);
		printClause(p, "INSERT ", SP.insertPattern, true);
		printClause(p, "WHERE ", SP.where, false);
	}
}
