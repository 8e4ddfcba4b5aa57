package org.norvovik.spin.arq;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.query.QueryBuildException;
import com.hp.hpl.jena.sparql.engine.binding.Binding;
import com.hp.hpl.jena.sparql.expr.ExprList;
import com.hp.hpl.jena.sparql.expr.NodeValue;
import com.hp.hpl.jena.sparql.function.Function;
import com.hp.hpl.jena.sparql.function.FunctionEnv;

/**
 * The common base of AbstractFunction1, 2 and 3: an ARQ function with a fixed number of
 * arguments that are evaluated against the binding and passed on as nodes.
 */
abstract class AbstractFunction implements Function {
	
	private int argCount;
	
	
	AbstractFunction(int argCount) {
		this.argCount = argCount;
	}
	

	public void build(String uri, ExprList args) {
		if(args.size() != argCount) {
			throw new QueryBuildException("Function <" + uri + "> takes " + argCount + " argument(s)");
		}
	}
	

	public NodeValue exec(Binding binding, ExprList args, String uri, FunctionEnv env) {
		Node[] nodes = new Node[argCount];
		for(int i = 0; i < argCount; i++) {
			nodes[i] = args.get(i).eval(binding, env).asNode();
		}
		return exec(nodes, env);
	}
	

	abstract NodeValue exec(Node[] nodes, FunctionEnv env);
}
