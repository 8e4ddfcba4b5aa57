package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.Resource;

import org.norvovik.spin.model.NamedGraph;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

public class NamedGraphImpl extends ElementGroupImpl implements NamedGraph {

	public NamedGraphImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public Resource getNameNode() {
		return getPropertyResourceValue(SP.graphNameNode);
	}


	public void print(PrintContext p) {
		p.print("GRAPH ");
		printNode(p, getNameNode());
		printGroup(p, " ");
	}
}
