// Stand-in for the host workbench: the host's ontology model, which can hold runtime objects.
package org.norvovik.core.rdf;

import com.hp.hpl.jena.ontology.OntModel;

public interface RDFModel extends OntModel {

	Object getRuntimeObject(String key);
	
	
	void setRuntimeObject(String key, Object value);
}
