// Stand-in for the host workbench: the metadata of the known SPARQL functions.
package org.norvovik.sparql.functionmetadata;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.HashMap;
import java.util.Map;

import org.norvovik.core.util.ModelUtil;

public class FunctionsMetadata {
	
	private static FunctionsMetadata singleton = new FunctionsMetadata();
	
	private Model matcherModel = ModelUtil.createDefaultModel();
	
	private Map<String,IFunctionMetadata> map = new HashMap<String,IFunctionMetadata>();
	

	public static FunctionsMetadata get() {
		return singleton;
	}
	
	
	public synchronized IFunctionMetadata get(String uri) {
		return map.get(uri);
	}
	
	
	/**
	 * The registered functions as resources, for auto-completion.
	 */
	public Model getMatcherModel() {
		return matcherModel;
	}
	
	
	public synchronized void register(String uri, IFunctionMetadata metadata) {
		map.put(uri, metadata);
		matcherModel.createResource(uri, RDFS.Resource);
	}
}
