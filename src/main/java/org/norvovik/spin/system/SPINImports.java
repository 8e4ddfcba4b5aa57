package org.norvovik.spin.system;

import com.hp.hpl.jena.graph.Graph;
import com.hp.hpl.jena.graph.compose.MultiUnion;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;

import java.io.IOException;

import org.norvovik.eclipsex.log.Log;
import org.norvovik.spin.Activator;
import org.norvovik.spin.vocabulary.SPIN;

/**
 * Resolves spin:imports: loads the graph of an imported SPIN library. The plug-in's Activator
 * sets the instance.
 */
public abstract class SPINImports {

	private static SPINImports singleton;
	
	
	public static SPINImports get() {
		return singleton;
	}
	
	
	public static void set(SPINImports value) {
		singleton = value;
	}
	

	protected abstract Graph getImportedGraph(String uri) throws IOException;
	

	/**
	 * Returns a model of the given model's graph united with the graphs of the URIs that its
	 * spin:imports name. An import that fails to load is logged as a warning and left out.
	 */
	public Model getImportsModel(Model model) {
		MultiUnion union = new MultiUnion(new Graph[] { model.getGraph() });
		for(RDFNode node : model.listObjectsOfProperty(SPIN.imports).toList()) {
			if(node.isURIResource()) {
				String uri = node.asNode().getURI();
				try {
					union.addGraph(getImportedGraph(uri));
				}
				catch(IOException ex) {
					Log.logWarning(Activator.PLUGIN_ID, "Could not load SPIN import " + uri, ex);
				}
			}
		}
		return ModelFactory.createModelForGraph(union);
	}
}
