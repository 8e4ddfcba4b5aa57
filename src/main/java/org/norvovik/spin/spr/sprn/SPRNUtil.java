/*
 * Handles nodes that are not registered tables. It scans the node's rdf:type values in the active
 * graph and, for each type, looks for a triple that links that type to a function URI through the
 * given property, then calls that function.
 */
package org.norvovik.spin.spr.sprn;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Triple;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.sparql.engine.binding.BindingMap;
import com.hp.hpl.jena.sparql.expr.ExprList;
import com.hp.hpl.jena.sparql.expr.NodeValue;
import com.hp.hpl.jena.sparql.function.Function;
import com.hp.hpl.jena.sparql.function.FunctionEnv;
import com.hp.hpl.jena.sparql.function.FunctionFactory;
import com.hp.hpl.jena.sparql.function.FunctionRegistry;
import com.hp.hpl.jena.util.iterator.ExtendedIterator;
import com.hp.hpl.jena.vocabulary.RDF;

class SPRNUtil {

	static NodeValue run(Resource functionResource, FunctionEnv env, Node arg1, Node arg2, Node arg3) {
		ExtendedIterator<Triple> it = env.getActiveGraph().find(arg1, RDF.type.asNode(), null);
		while(it.hasNext()) {
			Node type = it.next().getObject();
			ExtendedIterator<Triple> fit = env.getActiveGraph().find(type, functionResource.asNode(), null);
			// Only the first such triple per type is used; if its object is not a URI, the search
			// moves on to the next type.
			if(fit.hasNext()) {
				Node function = fit.next().getObject();
				fit.close();
				if(function.isURI()) {
					it.close();
					FunctionFactory ff = FunctionRegistry.get(env.getContext()).get(function.getURI());
					Function sparqlFunction = ff.create(function.getURI());
					ExprList exprList = new ExprList();
					exprList.add(NodeValue.makeNode(arg1));
					// Arguments are added in order and stop at the first null, so arg3 is ignored
					// whenever arg2 is null; colCount passes only the table node.
					if(arg2 != null) {
						exprList.add(NodeValue.makeNode(arg2));
						if(arg3 != null) {
							exprList.add(NodeValue.makeNode(arg3));
						}
					}
					return sparqlFunction.exec(new BindingMap(), exprList, function.getURI(), env);
				}
			}
		}
		return null;
	}
}
