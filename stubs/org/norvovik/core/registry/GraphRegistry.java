// Stand-in for the host workbench: the base graphs of the ontologies, by base URI.
package org.norvovik.core.registry;

import com.hp.hpl.jena.graph.Graph;
import com.hp.hpl.jena.rdf.model.Model;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.norvovik.core.TB;
import org.norvovik.core.io.IO;
import org.norvovik.core.io.SystemOntologies;

public class GraphRegistry {
	
	private Map<URI,Graph> graphs = new HashMap<URI,Graph>();
	

	/**
	 * The graph of the workspace file with that base URI, else of the system ontology, loaded once;
	 * null if there is neither.
	 */
	public synchronized Graph getBaseGraph(URI baseURI) {
		Graph graph = graphs.get(baseURI);
		if(graph == null) {
			IFile file = TB.getFileRegistry().getFile(baseURI);
			if(file != null) {
				graph = IO.read(file.getLocation().toFile().toURI().toString(), baseURI.toString()).getGraph();
			}
			else {
				Model model = SystemOntologies.get(baseURI);
				graph = model != null ? model.getGraph() : null;
			}
			graphs.put(baseURI, graph);
		}
		return graph;
	}
}
