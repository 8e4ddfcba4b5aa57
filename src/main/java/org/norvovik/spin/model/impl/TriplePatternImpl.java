/*
 * A triple pattern whose middle is the single node in sp:predicate, printed between subject and
 * object by TripleImpl.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDF;

import org.norvovik.spin.model.TriplePattern;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

public class TriplePatternImpl extends TripleImpl implements TriplePattern {

	public TriplePatternImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public Resource getPredicate() {
		return getPropertyResourceValue(SP.predicate);
	}


	void printPredicate(PrintContext p) {
		Resource predicate = getPredicate();
		// rdf:type prints as SPARQL's a keyword; any other predicate, including a variable, goes
		// through printNode.
		if(RDF.type.equals(predicate)) {
			p.print("a");
		}
		else {
			printNode(p, predicate);
		}
	}
}
