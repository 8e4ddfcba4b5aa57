/*
 * Prints an aggregate call in SPARQL syntax from the type, the distinct flag, the expression and
 * the separator.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDF;

import org.norvovik.spin.model.Aggregation;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

/**
 * An aggregation: its type, sp:distinct, sp:expression (none for *) and sp:separator.
 */
public class AggregationImpl extends SPINResourceImpl implements Aggregation {

	public AggregationImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public void print(PrintContext p) {
		Resource type = getPropertyResourceValue(RDF.type);
		// The local name, upper-cased, gives the keyword, e.g. sp:Count gives COUNT(; GroupConcat
		// needs its underscore, so it is spelled out.
		p.print(SP.GroupConcat.equals(type) ? "GROUP_CONCAT(" : type.getLocalName().toUpperCase() + "(");
		// Only a literal true counts; a missing or false sp:distinct prints nothing.
		p.print(hasLiteral(SP.distinct, true) ? "DISTINCT " : "");
		RDFNode expression = get(SP.expression);
		if(expression != null) {
			printNode(p, expression);
		}
		else {
			// With no sp:expression the aggregate prints over *, as in COUNT(*).
			p.print("*");
		}
		Statement separator = getProperty(SP.separator);
		if(separator != null) {
			p.print(" ; SEPARATOR=" + quote(separator.getString()));
		}
		p.print(")");
	}
}
