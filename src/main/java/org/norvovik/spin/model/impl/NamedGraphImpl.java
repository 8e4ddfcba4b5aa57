/*
 * Prints a GRAPH element: the keyword, the sp:graphNameNode value through printNode (an IRI or a
 * variable), then the group after a space.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.NamedGraph;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

public class NamedGraphImpl extends ElementGroupImpl implements NamedGraph {

	public NamedGraphImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public void print(PrintContext p) {
		p.print("GRAPH ");
		printNode(p, get(SP.graphNameNode));
		printGroup(p, " ");
	}
}
