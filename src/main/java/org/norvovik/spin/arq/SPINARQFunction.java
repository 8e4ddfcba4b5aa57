package org.norvovik.spin.arq;

import com.hp.hpl.jena.graph.Graph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.query.QueryExecution;
import com.hp.hpl.jena.query.QuerySolutionMap;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.sparql.engine.binding.Binding;
import com.hp.hpl.jena.sparql.expr.Expr;
import com.hp.hpl.jena.sparql.expr.ExprEvalException;
import com.hp.hpl.jena.sparql.expr.ExprList;
import com.hp.hpl.jena.sparql.expr.NodeValue;
import com.hp.hpl.jena.sparql.function.FunctionEnv;
import com.hp.hpl.jena.sparql.function.FunctionFactory;

import java.util.ArrayList;
import java.util.List;

import org.norvovik.spin.model.Argument;
import org.norvovik.spin.model.Function;
import org.norvovik.spin.model.print.StringPrintContext;
import org.norvovik.spin.system.ARQFactory;

/**
 * The ARQ function of a SPIN function with a spin:body. The body runs against the active graph
 * of the calling query, with the argument variables bound to the argument values: a SELECT body
 * gives the first result variable of its first row, an ASK body a boolean.
 */
public class SPINARQFunction implements FunctionFactory, com.hp.hpl.jena.sparql.function.Function {
	
	private Function spinFunction;
	
	private Query arqQuery;
	
	private List<String> varNames = new ArrayList<String>();
	
	
	public SPINARQFunction(Function spinFunction) {
		this.spinFunction = spinFunction;
	}
	

	public com.hp.hpl.jena.sparql.function.Function create(String uri) {
		return this;
	}
	

	public void build(String uri, ExprList args) {
	}
	

	/**
	 * Creates an execution of the body against the graph, with the i-th argument variable (by
	 * sorted spl:predicate local names, else argN) bound to the i-th node; variables among the
	 * nodes leave their argument unbound. The body is parsed on the first call.
	 */
	synchronized QueryExecution createQueryExecution(List<Node> args, Graph graph) {
		if(arqQuery == null) {
			StringPrintContext p = new StringPrintContext();
			p.setUsePrefixes(false);
			spinFunction.getBody().print(p);
			arqQuery = ARQFactory.get().createQuery(spinFunction.getModel(), p.getString());
			for(Argument argument : spinFunction.getArguments(true)) {
				varNames.add(argument.getVarName());
			}
		}
		Model model = ModelFactory.createModelForGraph(graph);
		QuerySolutionMap bindings = new QuerySolutionMap();
		for(int i = 0; i < args.size(); i++) {
			if(!args.get(i).isVariable()) {
				String varName = i < varNames.size() ? varNames.get(i) : "arg" + (i + 1);
				bindings.add(varName, model.asRDFNode(args.get(i)));
			}
		}
		QueryExecution qexec = ARQFactory.get().createQueryExecution(arqQuery, model);
		qexec.setInitialBinding(bindings);
		return qexec;
	}
	

	public NodeValue exec(Binding binding, ExprList args, String uri, FunctionEnv env) {
		List<Node> nodes = new ArrayList<Node>();
		for(Expr arg : args) {
			nodes.add(arg.eval(binding, env).asNode());
		}
		QueryExecution qexec = createQueryExecution(nodes, env.getActiveGraph());
		try {
			if(arqQuery.isAskType()) {
				return NodeValue.makeBoolean(qexec.execAsk());
			}
			ResultSet rs = qexec.execSelect();
			if(rs.hasNext()) {
				RDFNode result = rs.nextSolution().get(rs.getResultVars().get(0));
				if(result != null) {
					return NodeValue.makeNode(result.asNode());
				}
			}
			throw new ExprEvalException("No result from <" + uri + ">");
		}
		finally {
			qexec.close();
		}
	}
}
