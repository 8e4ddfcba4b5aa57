/*
 * A FILTER whose condition is kept as the raw sp:expression node.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.RDFNode;

import org.norvovik.spin.model.Filter;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

public class FilterImpl extends SPINResourceImpl implements Filter {

	public FilterImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public RDFNode getExpression() {
		// Viewed through asExpression, so a typed blank node comes back as a call or aggregate,
		// and a literal or IRI as it is.
		return SPINFactory.asExpression(get(SP.expression));
	}


	public void print(PrintContext p) {
		p.print("FILTER ");
		// Printing uses the raw node, not the viewed one.
		printBracketed(p, get(SP.expression));
	}
}
