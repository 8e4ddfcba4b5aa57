// Stand-in for the host workbench: creates the host's ontology models.
package org.norvovik.core.registry;

import com.hp.hpl.jena.ontology.OntModelSpec;
import com.hp.hpl.jena.ontology.impl.OntModelImpl;
import com.hp.hpl.jena.rdf.model.Model;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.norvovik.core.rdf.RDFModel;
import org.norvovik.jenax.model.TBOntModelSpec;

public class RDFModelFactory {
	
	private static RDFModelFactory singleton = new RDFModelFactory();
	

	/**
	 * An ontology model over baseModel, with the vocabulary and the inferences as sub-models. The
	 * monitor and the base URI are not needed here.
	 */
	public RDFModel createRDFModel(Model baseModel, Model vocabularyModel, Model infModel, IProgressMonitor monitor, URI baseURI) {
		RDFModel model = new Impl(baseModel);
		model.addSubModel(vocabularyModel);
		model.addSubModel(infModel);
		return model;
	}
	
	
	public static RDFModelFactory get() {
		return singleton;
	}
	
	
	public static OntModelSpec getOntModelSpec() {
		return TBOntModelSpec.get();
	}
	
	
	private static class Impl extends OntModelImpl implements RDFModel {
		
		private Map<String,Object> runtimeObjects = new HashMap<String,Object>();
		
		Impl(Model baseModel) {
			super(getOntModelSpec(), baseModel);
		}
		
		public Object getRuntimeObject(String key) {
			return runtimeObjects.get(key);
		}
		
		public void setRuntimeObject(String key, Object value) {
			runtimeObjects.put(key, value);
		}
	}
}
