/*
 * A SPIN function, read through ModuleImpl's methods.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.Function;

public class FunctionImpl extends ModuleImpl implements Function {

	public FunctionImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}
}
