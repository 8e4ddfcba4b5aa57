package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.Resource;

import org.norvovik.spin.model.Service;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

public class ServiceImpl extends ElementGroupImpl implements Service {

	public ServiceImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public Resource getServiceURI() {
		return getPropertyResourceValue(SP.serviceURI);
	}


	public void print(PrintContext p) {
		p.print("SERVICE ");
		printNode(p, getServiceURI());
		printGroup(p, " ");
	}
}
