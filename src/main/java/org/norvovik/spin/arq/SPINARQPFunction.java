/*
 * Exposes a SPIN function as an ARQ property function. The subject arguments bind the body's
 * argument variables by position, and the body runs as a SELECT against the active graph. The
 * first result variable of each row is then joined with the object. Execution is delegated to a
 * SPINARQFunction for the same SPIN function, which parses the body once and builds a query
 * execution per call.
 */
package org.norvovik.spin.arq;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.query.QueryExecution;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.sparql.core.Var;
import com.hp.hpl.jena.sparql.engine.ExecutionContext;
import com.hp.hpl.jena.sparql.engine.QueryIterator;
import com.hp.hpl.jena.sparql.engine.binding.Binding;
import com.hp.hpl.jena.sparql.engine.binding.Binding1;
import com.hp.hpl.jena.sparql.engine.iterator.QueryIterPlainWrapper;
import com.hp.hpl.jena.sparql.pfunction.PropFuncArg;
import com.hp.hpl.jena.sparql.pfunction.PropFuncArgType;
import com.hp.hpl.jena.sparql.pfunction.PropertyFunction;
import com.hp.hpl.jena.sparql.pfunction.PropertyFunctionEval;
import com.hp.hpl.jena.sparql.pfunction.PropertyFunctionFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.norvovik.spin.model.Function;

/**
 * The ARQ property function of a SPIN magic property. The subject, or each member of a subject
 * list, binds the arguments in order; the object is bound to, or checked against, the first
 * result variable of each row of the body.
 */
public class SPINARQPFunction extends PropertyFunctionEval implements PropertyFunctionFactory {
	
	/**
	 * Holds the parsed body and the argument variable names across calls; its createQueryExecution
	 * is synchronized.
	 */
	private SPINARQFunction function;
	
	
	public SPINARQPFunction(Function spinFunction) {
		// The subject may be a single node or a list; the object must be a single node.
		super(PropFuncArgType.PF_ARG_EITHER, PropFuncArgType.PF_ARG_SINGLE);
		function = new SPINARQFunction(spinFunction);
	}
	

	public PropertyFunction create(String uri) {
		return this;
	}
	

	@Override
	public QueryIterator execEvaluated(Binding binding, PropFuncArg subject, Node predicate, PropFuncArg object, ExecutionContext execCxt) {
		// A single subject is treated as a one-element list. So a subject list ( ?a 2 ) leaves the
		// first argument unbound and binds the second, while a plain subject binds only the first.
		List<Node> args = subject.isList() ? subject.getArgList() : Collections.singletonList(subject.getArg());
		Node objectNode = object.getArg();
		List<Binding> results = new ArrayList<Binding>();
		QueryExecution qexec = function.createQueryExecution(args, execCxt.getActiveGraph());
		try {
			ResultSet rs = qexec.execSelect();
			String varName = rs.getResultVars().get(0);
			while(rs.hasNext()) {
				RDFNode value = rs.nextSolution().get(varName);
				// Rows where the first result variable is unbound are skipped.
				if(value != null) {
					if(objectNode.isVariable()) {
						// Unbound object: one new binding per row, extending the input binding
						// with the row's value.
						results.add(new Binding1(binding, Var.alloc(objectNode), value.asNode()));
					}
					else if(objectNode.equals(value.asNode())) {
						// Bound object: the input binding is kept once per row whose value equals
						// it, so two matching rows yield it twice.
						results.add(binding);
					}
				}
			}
		}
		finally {
			// The results are already collected into a list, so the returned iterator does not
			// depend on the closed execution.
			qexec.close();
		}
		return new QueryIterPlainWrapper(results.iterator(), execCxt);
	}
}
