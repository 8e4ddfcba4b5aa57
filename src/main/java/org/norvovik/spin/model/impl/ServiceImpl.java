/*
 * Prints a SERVICE element: the keyword, the sp:serviceURI value through printNode, then the group
 * after a space.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.Service;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

public class ServiceImpl extends ElementGroupImpl implements Service {

	public ServiceImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public void print(PrintContext p) {
		p.print("SERVICE ");
		printNode(p, get(SP.serviceURI));
		printGroup(p, " ");
	}
}
