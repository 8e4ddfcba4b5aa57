/*
 * Registers SPIN functions and templates found in RDF models: function URIs go into the ARQ
 * FunctionRegistry and FunctionsMetadata, and functions and templates go into SPINModuleRegistry.
 * Models come from three sources: system ontologies whose file name contains ".spin.", each loaded
 * with its owl:imports closure when the class is initialized; workspace files named like
 * "x.spin.<ext>", found by populate; and the SPIN system ontology, which populate() adds last.
 * Every source passes through addModules, which registers functions before templates. getTemplates
 * then reads the registry, optionally merged with the templates of a caller's model.
 */
package org.norvovik.spin.modules;

import com.hp.hpl.jena.graph.Graph;
import com.hp.hpl.jena.ontology.OntModel;
import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;
import com.hp.hpl.jena.sparql.function.FunctionFactory;
import com.hp.hpl.jena.sparql.function.FunctionRegistry;
import com.hp.hpl.jena.vocabulary.OWL;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.norvovik.core.TB;
import org.norvovik.core.change.GraphTracker;
import org.norvovik.core.io.IO;
import org.norvovik.core.io.ImportHelper;
import org.norvovik.core.io.SystemOntologies;
import org.norvovik.core.model.Classes;
import org.norvovik.core.model.Resources;
import org.norvovik.core.model.SystemTriples;
import org.norvovik.core.rdf.RDFModel;
import org.norvovik.core.registry.RDFModelFactory;
import org.norvovik.core.util.ModelUtil;
import org.norvovik.eclipsex.log.Log;
import org.norvovik.jenax.filters.IRDFNodeFilter;
import org.norvovik.sparql.functionmetadata.FunctionsMetadata;
import org.norvovik.spin.Activator;
import org.norvovik.spin.arq.SPINARQFunction;
import org.norvovik.spin.model.Function;
import org.norvovik.spin.model.Template;
import org.norvovik.spin.modules.functionmetadata.SPINFunctionMetadata;
import org.norvovik.spin.system.SPINModuleRegistry;
import org.norvovik.spin.util.JenaUtil;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

/**
 * Utilities to find and return SPIN modules such as Functions and Templates.
 * Use populate() to register the modules from the *.spin.* files of the workspace.
 * After that, use getTemplates() to access the SPIN templates.
 */
public class SPINModules {

	static {
		// Runs once when the class is loaded, so the system SPIN ontologies are registered before
		// any populate call does its own work.
		for(URI uri : SystemOntologies.getURIs()) {
			String fileName = SystemOntologies.getFileName(uri);
			if(fileName.contains(".spin.")) {
				OntModel ontModel = createUnionModel(uri);
				addModules(ontModel);
			}
		}
	}
	
	
	/**
	 * Adds all SPIN functions from a given RDF model to the ARQ FunctionRegistry.
	 * @param model  an RDF model
	 */
	private static void addFunctions(Model model) {
		for(Resource resource : JenaUtil.getAllInstances(SPIN.Function.inModel(model))) {
			// Blank-node functions are skipped because they have no URI to register under.
			if(resource.isURIResource()) {
				Function function = resource.as(Function.class);
				// A spin:body means the function is evaluated from its SPIN query through
				// SPINARQFunction; otherwise a driver picked by one of the function's predicates
				// must supply the factory, and if there is no driver or it returns null, no ARQ
				// function is registered.
				if(resource.hasProperty(SPIN.body)) {
					SPINARQFunction spinFunction = new SPINARQFunction(function);
					FunctionRegistry.get().put(resource.getURI(), spinFunction);
				}
				else {
					ISPINFunctionDriver driver = SPINFunctionDrivers.get(function);
					if(driver != null) {
						FunctionFactory ff = driver.create(function);
						if(ff != null) {
							FunctionRegistry.get().put(resource.getURI(), ff);
						}
					}
				}
				// Metadata and the module registry entry are recorded even when no FunctionFactory
				// was registered above.
				FunctionsMetadata.get().register(resource.getURI(), new SPINFunctionMetadata(function));
				SPINModuleRegistry.get().register(function, false);
			}
		}
	}
	
	
	private static void addModules(Model model) {
		addFunctions(model);
		
		// Templates are registered after the functions of the same model.
		SPINModuleRegistry.get().registerTemplates(model);
	}


	/**
	 * The system ontology becomes the base of an OWL_MEM OntModel and its imports become
	 * sub-models, so the result reads as their union.
	 */
	private static OntModel createUnionModel(URI baseURI) {
		Model baseModel = SystemOntologies.get(baseURI);
		OntModel ontModel = ModelFactory.createOntologyModel(OntModelSpec.OWL_MEM, baseModel);
		createUnionModelHelper(ontModel, baseURI, new HashSet<URI>());
		return ontModel;
	}

	/*
	 * Recursively adds the owl:imports closure of the given system ontology as sub-models.
	 */
	private static void createUnionModelHelper(OntModel ontModel, URI uri, Set<URI> reached) {
		// reached holds each import URI already handled, so repeated or cyclic owl:imports are
		// added and walked once: if A imports B and C and both import D, D is added on the first
		// visit and skipped on the second.
		Model model = SystemOntologies.get(uri);
		Resource ontology = model.getResource(uri.toString());
		StmtIterator it = ontology.listProperties(OWL.imports);
		while(it.hasNext()) {
			RDFNode object = it.nextStatement().getObject();
			if(object.isURIResource()) {
				URI importedURI = URI.create(((Resource)object).getURI());
				if(!reached.contains(importedURI)) {
					reached.add(importedURI);
					Model importedModel = SystemOntologies.get(importedURI);
					// An import with no system ontology stays marked as reached but is neither
					// added nor followed.
					if(importedModel != null) {
						ontModel.addSubModel(importedModel);
						createUnionModelHelper(ontModel, importedURI, reached);
					}
				}
			}
		}
	}
	
	
	/**
	 * Gets a List of Templates based on some filtering.
	 * @param queryTypes  the Collection of types, one of which the Templates should have
	 * @param model  an optional Model whose Templates are also included
	 * @param queryFilter  an optional filter the Templates must pass
	 * @return a List of matching Templates
	 */
	public static List<Template> getTemplates(Collection<Resource> queryTypes, Model model, IRDFNodeFilter queryFilter) {
		// Keyed by URI so each template appears once; the model's templates are put after the
		// registry's, so for a shared URI the model's version is returned.
		Map<String,Template> map = new HashMap<String,Template>();
		for(Template global : SPINModuleRegistry.get().getTemplates()) {
			if(hasType(global, queryTypes)) {
				if(queryFilter == null || queryFilter.isSuitable(global)) {
					map.put(global.getURI(), global);
				}
			}
		}
		
		if(model != null) {
			// Only URI templates are taken from the model, since the map is keyed by URI.
			for(Resource template : JenaUtil.getAllInstances(SPIN.Template.inModel(model))) {
				if(template.isURIResource()) {
					if(hasType(template, queryTypes)) {
						if(queryFilter == null || queryFilter.isSuitable(template)) {
							map.put(template.getURI(), template.as(Template.class));
						}
					}
				}
			}
		}
		
		// The result follows HashMap order, not the order of the registry or the model.
		return new ArrayList<Template>(map.values());
	}
	
	
	/**
	 * A template matches when its spin:body resource has one of the types, directly or indirectly,
	 * with each type looked up in the body's model; a template without a resource body takes the
	 * answer from its superclasses, searched recursively. An empty types collection never matches.
	 */
	private static boolean hasType(Resource template, Collection<Resource> types) {
		Statement s = template.getProperty(SPIN.body);
		if(s != null && s.getObject().isResource()) {
			for(Resource type : types) {
				if(Resources.hasIndirectType(s.getResource(), type.inModel(s.getModel()))) {
					return true;
				}
			}
		}
		else {
			for(Resource superClass : Classes.getSuperClasses(template)) {
				if(hasType(superClass, types)) {
					return true;
				}
			}
		}
		return false;
	}


	/**
	 * Loads a workspace file as the base graph of an RDFModel, adds its imports as sub-models and
	 * registers its modules; the graphs are registered with GraphTracker. Any failure while
	 * loading the imports, Errors included since Throwable is caught, is logged, and the model is
	 * rebuilt with only the SP system ontology beside the file. The ImportHelper is disposed on
	 * both paths.
	 */
	private static void inspectFile(IFile file) throws Exception {
		URI baseURI = TB.getFileRegistry().getBaseURI(file);
		Graph baseGraph = IO.load(baseURI, file, null);
		GraphTracker.get().register(baseGraph);
		Model baseModel = ModelFactory.createModelForGraph(baseGraph);
		// A fresh, empty model serves as the inference model.
		Model infModel = ModelUtil.createDefaultModel();
		RDFModel rdfModel;
		ImportHelper helper = new ImportHelper();
		try {
			Set<URI> importedURIs = new HashSet<URI>();
			// loadImports fills importedURIs; each one is then fetched as a base graph and added
			// as a sub-model.
			IO.loadImports(baseGraph, baseURI, importedURIs, helper, null);
			rdfModel = RDFModelFactory.get()
					.createRDFModel(baseModel, SystemTriples.getVocabularyModel(), infModel, null, baseURI);
			for(URI uri : importedURIs) {
				Graph importedGraph = TB.getGraphRegistry().getBaseGraph(uri);
				GraphTracker.get().register(importedGraph);
				rdfModel.addSubModel(ModelFactory.createModelForGraph(importedGraph));
			}
		}
		catch(Throwable e) {
			Log.logWarning(Activator.PLUGIN_ID, "Could not load the imports of file " + file, e);
			rdfModel = RDFModelFactory.get().createRDFModel(
					baseModel, SystemTriples.getVocabularyModel(), infModel, null, baseURI);
			rdfModel.addSubModel(SystemOntologies.get(URI.create(SP.BASE_URI)));
		}
		finally {
			helper.dispose();
		}
		addModules(rdfModel);
	}
	
	
	/**
	 * A model file counts as a SPIN file when its name, with the extension removed, ends with
	 * ".spin.": "rules.spin.ttl" leaves "rules.spin." and matches, while "rules.spin.x.ttl" leaves
	 * "rules.spin.x." and does not.
	 */
	private static boolean isSPINFile(IFile file) {
		if(TB.getFileRegistry().isModelFile(file)) {
			String suffix = file.getFileExtension();
			String rest = file.getName().substring(0, file.getName().length() - suffix.length());
			return rest.endsWith(".spin.");
		}
		return false;
	}
	
	
	/**
	 * Visits the Eclipse workspace and registers the modules of all *.spin.* files,
	 * followed by the SPIN system ontology.
	 */
	public static void populate() {
		// Workspace files are registered before the SPIN system ontology.
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		populate(workspace.getRoot());
		addModules(SystemOntologies.get(URI.create(SPIN.BASE_URI)));
	}
	
	
	/**
	 * Visits the Eclipse workspace starting at a given container and registers
	 * the modules of all *.spin.* files.
	 * @param container  the IContainer to start from
	 */
	public static void populate(IContainer container) {
		try {
			container.accept(new IResourceVisitor() {
				public boolean visit(IResource resource) throws CoreException {
					// Returning false for a file stops descent there; returning true for folders
					// and projects makes the visitor enter them.
					if(resource instanceof IFile) {
						IFile file = (IFile)resource;
						if(isSPINFile(file)) {
							try {
								// The file is refreshed from disk first, so inspection reads its
								// current content.
								file.refreshLocal(IResource.DEPTH_INFINITE, null);
								inspectFile(file);
							}
							catch(Exception ex) {
								Log.logWarning(Activator.PLUGIN_ID, "Could not inspect file " + file, ex);
							}
						}
						return false;
					}
					return true;
				}
			});
		}
		catch(Exception ex) {
			// Only a failure of the visit as a whole reaches this point.
			Log.logWarning(Activator.PLUGIN_ID, "Failed to initialize SPIN modules registry - please refresh files", ex);
		}
	}
}
