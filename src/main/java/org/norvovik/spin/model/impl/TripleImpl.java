/*
 * Prints a triple element as subject, middle part and object, where subclasses supply only
 * printPredicate. The lists map lets a caller print RDF list nodes inline as ( a b ) collections
 * instead of as plain nodes.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.norvovik.spin.model.Element;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

/**
 * Base of triple patterns and triple paths: sp:subject, something in between, sp:object.
 */
public abstract class TripleImpl extends SPINResourceImpl implements Element {

	public TripleImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public RDFNode getObject() {
		return get(SP.object);
	}


	public Resource getSubject() {
		return getPropertyResourceValue(SP.subject);
	}


	public void print(PrintContext p) {
		// With an empty map no node counts as a collection, so both terms print through printNode.
		print(p, Collections.<RDFNode,List<RDFNode>>emptyMap());
	}


	/**
	 * Prints the triple, with the given RDF list nodes as collections ( ... ).
	 */
	void print(PrintContext p, Map<RDFNode,List<RDFNode>> lists) {
		printTerm(p, getSubject(), lists);
		p.print(" ");
		printPredicate(p);
		p.print(" ");
		printTerm(p, getObject(), lists);
	}


	abstract void printPredicate(PrintContext p);


	static void printTerm(PrintContext p, RDFNode node, Map<RDFNode,List<RDFNode>> lists) {
		// A node found in the map prints as ( m1 m2 ), with a space before each member and before
		// the closing bracket. Each member is looked up again, so nested lists print nested, e.g.
		// ( 1 ( 2 3 ) ). An empty list prints as ( ).
		List<RDFNode> members = lists.get(node);
		if(members != null) {
			p.print("(");
			for(RDFNode member : members) {
				p.print(" ");
				printTerm(p, member, lists);
			}
			p.print(" )");
		}
		else {
			printNode(p, node);
		}
	}
}
