/*
 * Starts a DESCRIBE query's text from its sp:resultNodes.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.Describe;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

public class DescribeImpl extends QueryImpl implements Describe {

	public DescribeImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	protected void printStart(PrintContext p) {
		// Without sp:resultNodes the query describes *; with them the keyword stands alone before
		// the list.
		p.print(hasProperty(SP.resultNodes) ? "DESCRIBE" : "DESCRIBE *");
		printList(p, "", SP.resultNodes);
	}
}
