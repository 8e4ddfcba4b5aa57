package org.norvovik.spin.system;

import com.hp.hpl.jena.graph.Graph;
import com.hp.hpl.jena.graph.compose.MultiUnion;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.sparql.function.FunctionRegistry;
import com.hp.hpl.jena.sparql.pfunction.PropertyFunctionRegistry;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.norvovik.spin.arq.SPINARQFunction;
import org.norvovik.spin.arq.SPINARQPFunction;
import org.norvovik.spin.model.Function;
import org.norvovik.spin.model.Template;
import org.norvovik.spin.util.JenaUtil;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.spin.vocabulary.SPL;

/**
 * The process-wide registry of SPIN functions and templates, keyed by URI.
 */
public class SPINModuleRegistry {

	private static SPINModuleRegistry singleton = new SPINModuleRegistry();
	
	
	public static SPINModuleRegistry get() {
		return singleton;
	}
	
	
	private Map<String,Function> functions = new ConcurrentHashMap<String,Function>();
	
	private Map<String,Template> templates = new ConcurrentHashMap<String,Template>();
	
	
	public Function getFunction(String uri) {
		return functions.get(uri);
	}
	
	
	public Collection<Template> getTemplates() {
		return templates.values();
	}
	
	
	/**
	 * Registers the functions, magic properties and templates of the SPL system ontology.
	 */
	public void init() {
		Graph[] graphs = { SP.getModel().getGraph(), SPIN.getModel().getGraph(), SPL.getModel().getGraph() };
		registerAll(ModelFactory.createModelForGraph(new MultiUnion(graphs)));
	}
	
	
	/**
	 * Keeps the function under its URI. A magic property with a spin:body is also registered as
	 * ARQ property function, as no other caller does that; with addARQFunction, a function with a
	 * spin:body is also registered as ARQ function.
	 */
	public void register(Function function, boolean addARQFunction) {
		String uri = function.getURI();
		functions.put(uri, function);
		if(function.hasProperty(SPIN.body)) {
			if(addARQFunction) {
				FunctionRegistry.get().put(uri, new SPINARQFunction(function));
			}
			if(JenaUtil.hasIndirectType(function, SPIN.MagicProperty.inModel(function.getModel()))) {
				PropertyFunctionRegistry.get().put(uri, new SPINARQPFunction(function));
			}
		}
	}
	
	
	/**
	 * Registers all functions, magic properties and templates of the model and of the graphs
	 * that its spin:imports name, loaded through SPINImports.
	 */
	public void registerAll(Model model) {
		Model all = SPINImports.get().getImportsModel(model);
		for(Resource resource : JenaUtil.getAllInstances(SPIN.Function.inModel(all))) {
			if(resource.isURIResource()) {
				register(resource.as(Function.class), true);
			}
		}
		registerTemplates(all);
	}
	
	
	public void registerTemplates(Model model) {
		for(Resource resource : JenaUtil.getAllInstances(SPIN.Template.inModel(model))) {
			if(resource.isURIResource()) {
				templates.put(resource.getURI(), resource.as(Template.class));
			}
		}
	}
}
