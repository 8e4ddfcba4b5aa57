// Stand-in for the host workbench: the specification of the host's ontology models.
package org.norvovik.jenax.model;

import com.hp.hpl.jena.ontology.OntDocumentManager;
import com.hp.hpl.jena.ontology.OntModelSpec;

public class TBOntModelSpec {
	
	private static OntModelSpec spec;
	

	/**
	 * OWL in memory without reasoner. Imports are not fetched: the host adds them as sub-models.
	 */
	public static synchronized OntModelSpec get() {
		if(spec == null) {
			spec = new OntModelSpec(OntModelSpec.OWL_MEM);
			OntDocumentManager manager = new OntDocumentManager((String) null);
			manager.setProcessImports(false);
			spec.setDocumentManager(manager);
		}
		return spec;
	}
}
