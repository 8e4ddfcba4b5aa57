/*
 * Exposes a SPIN Function through IFunctionMetadata. It reports the function's arguments as
 * SPINArgumentMetadata, its comment, prefixed name, namespace prefix and declared return type, all
 * read from the function's own model.
 */
package org.norvovik.spin.modules.functionmetadata;

import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.norvovik.sparql.functionmetadata.IArgumentMetadata;
import org.norvovik.sparql.functionmetadata.IFunctionMetadata;
import org.norvovik.spin.model.Argument;
import org.norvovik.spin.model.Function;
import org.norvovik.spin.vocabulary.SPIN;

public class SPINFunctionMetadata implements IFunctionMetadata {

	private Function function;
	

	public SPINFunctionMetadata(Function function) {
		this.function = function;
	}
	
	
	public void addArguments(List<IArgumentMetadata> results) {
		for(Argument argument : function.getArguments(false)) {
			results.add(new SPINArgumentMetadata(argument));
		}
	}
	
	
	/**
	 * Builds a fresh list on each call, sorted by argument variable name through
	 * SPINArgumentMetadata.compareTo.
	 */
	public List<IArgumentMetadata> getArguments() {
		List<IArgumentMetadata> results = new LinkedList<IArgumentMetadata>();
		addArguments(results);
		Collections.sort(results);
		return results;
	}

	
	public String getDescription() {
		return function.getComment();
	}
	

	public String getName() {
		// Relies on the model's prefix mappings; Jena's qnameFor gives null when no prefix covers
		// the URI.
		return function.getModel().qnameFor(function.getURI());
	}
	
	
	public String getNamespacePrefix() {
		return function.getModel().getNsURIPrefix(function.getNameSpace());
	}
	
	
	public Resource getResultType() {
		Statement s = function.getProperty(SPIN.returnType);
		// Null when spin:returnType is missing or its value is a literal.
		if(s != null && s.getObject().isResource()) {
			return s.getResource();
		}
		else {
			return null;
		}
	}
}
