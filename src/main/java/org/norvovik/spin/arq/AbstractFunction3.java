package org.norvovik.spin.arq;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.sparql.expr.NodeValue;
import com.hp.hpl.jena.sparql.function.FunctionEnv;

/**
 * An ARQ function with three arguments, given to exec as evaluated nodes.
 */
public abstract class AbstractFunction3 extends AbstractFunction {
	
	protected AbstractFunction3() {
		super(3);
	}
	

	@Override
	final NodeValue exec(Node[] nodes, FunctionEnv env) {
		return exec(nodes[0], nodes[1], nodes[2], env);
	}
	

	protected abstract NodeValue exec(Node arg1, Node arg2, Node arg3, FunctionEnv env);
}
