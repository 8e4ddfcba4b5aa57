// Stand-in for the host workbench: loading model files and their imports.
package org.norvovik.core.io;

import com.hp.hpl.jena.graph.Graph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Triple;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.util.FileUtils;
import com.hp.hpl.jena.vocabulary.OWL;

import java.net.URI;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.norvovik.core.TB;
import org.norvovik.core.util.ModelUtil;

public class IO {

	/**
	 * The graph registry's graph for the base URI.
	 */
	public static Graph load(URI baseURI) {
		return TB.getGraphRegistry().getBaseGraph(baseURI);
	}
	
	
	/**
	 * The graph registry's graph of a workspace file, so that each file has one graph.
	 */
	public static Graph load(URI baseURI, IFile file, IProgressMonitor monitor) {
		return load(baseURI);
	}
	
	
	/**
	 * Adds baseURI and the URIs of the owl:imports closure of the ontology baseURI in graph to uris.
	 * Each import is loaded through the graph registry; one that has no graph there is skipped.
	 */
	public static void loadImports(Graph graph, URI baseURI, Set<URI> uris, ImportHelper helper, IProgressMonitor monitor) {
		uris.add(baseURI);
		for(Triple triple : graph.find(Node.createURI(baseURI.toString()), OWL.imports.asNode(), Node.ANY).toList()) {
			URI uri = URI.create(triple.getObject().getURI());
			Graph imported = uris.contains(uri) ? null : TB.getGraphRegistry().getBaseGraph(uri);
			if(imported != null) {
				loadImports(imported, uri, uris, helper, monitor);
			}
		}
	}
	
	
	/**
	 * Reads an RDF file in the language that its extension names.
	 */
	public static Model read(String url, String baseURI) {
		return ModelUtil.createDefaultModel().read(url, baseURI, FileUtils.guessLang(url));
	}
}
