/*
 * Wraps a nested query as an element. getQuery reads sp:query through SPINFactory, and print
 * writes the query's body between braces at one deeper indentation.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.Query;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.SubQuery;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

public class SubQueryImpl extends SPINResourceImpl implements SubQuery {

	public SubQueryImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public Query getQuery() {
		return SPINFactory.asQuery(getPropertyResourceValue(SP.query));
	}


	/**
	 * Prints { query } with the query one level deeper and no prefixes.
	 */
	public void print(PrintContext p) {
		p.print("{");
		int indentation = p.getIndentation();
		p.setIndentation(indentation + 1);
		// Only printBody is called on the query, not print, so no prefix declarations appear
		// inside the braces; the query must be a CommandImpl.
		newLine(p);
		((CommandImpl)getQuery()).printBody(p);
		// Restoring the saved depth before the last line puts the closing brace level with the
		// opening line, e.g. from depth 1 the body prints at 2 and } at 1.
		p.setIndentation(indentation);
		newLine(p);
		p.print("}");
	}
}
