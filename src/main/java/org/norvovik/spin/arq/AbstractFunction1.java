package org.norvovik.spin.arq;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.sparql.expr.NodeValue;
import com.hp.hpl.jena.sparql.function.FunctionEnv;

/**
 * An ARQ function with one argument, given to exec as evaluated nodes.
 */
public abstract class AbstractFunction1 extends AbstractFunction {
	
	protected AbstractFunction1() {
		super(1);
	}
	

	@Override
	final NodeValue exec(Node[] nodes, FunctionEnv env) {
		return exec(nodes[0], env);
	}
	

	protected abstract NodeValue exec(Node arg1, FunctionEnv env);
}
