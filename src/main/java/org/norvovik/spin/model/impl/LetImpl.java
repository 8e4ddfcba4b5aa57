/*
 * Views a LET binding, taking the variable from sp:variable and the expression from sp:expression.
 * print writes it on the current line as LET (?v := expr).
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.RDFNode;

import org.norvovik.spin.model.Let;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.Variable;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

public class LetImpl extends SPINResourceImpl implements Let {

	public LetImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public RDFNode getExpression() {
		return SPINFactory.asExpression(get(SP.expression));
	}


	public Variable getVariable() {
		return get(SP.variable).as(Variable.class);
	}


	public void print(PrintContext p) {
		p.print("LET (");
		// sp:variable must be set: get returns null otherwise, and getVariable converts that value
		// with as.
		getVariable().print(p);
		p.print(" := ");
		printNode(p, get(SP.expression));
		p.print(")");
	}
}
