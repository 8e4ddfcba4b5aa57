package org.norvovik.spin.system;

import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.query.QueryExecution;
import com.hp.hpl.jena.query.QueryExecutionFactory;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.Syntax;
import com.hp.hpl.jena.rdf.model.Model;

import java.util.Map;

/**
 * Creates ARQ queries and query executions for SPIN.
 */
public class ARQFactory {

	private static ARQFactory singleton = new ARQFactory();


	public static ARQFactory get() {
		return singleton;
	}


	/**
	 * Parses a query in ARQ syntax. The model's prefixes are declared before the text, one a
	 * line, so that error line numbers shift by the number of model prefixes (as
	 * SPINCommandRowEditorDriver.getErrorMessage expects). The extra prefixes that the model
	 * does not declare are declared all on the first of these lines, adding no line.
	 */
	public Query createQuery(Model model, String text) {
		Map<String,String> map = model.getNsPrefixMap();
		StringBuilder sb = new StringBuilder();
		for(Map.Entry<String,String> entry : ExtraPrefixes.getExtraPrefixes().entrySet()) {
			if(!map.containsKey(entry.getKey())) {
				sb.append("PREFIX " + entry.getKey() + ": <" + entry.getValue() + "> ");
			}
		}
		for(Map.Entry<String,String> entry : map.entrySet()) {
			sb.append("PREFIX " + entry.getKey() + ": <" + entry.getValue() + ">\n");
		}
		return QueryFactory.create(sb + text, Syntax.syntaxARQ);
	}


	public QueryExecution createQueryExecution(Query query, Model model) {
		return QueryExecutionFactory.create(query, model);
	}
}
