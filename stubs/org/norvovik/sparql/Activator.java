// Stand-in for the host workbench: the host's SPARQL plug-in.
package org.norvovik.sparql;

import com.hp.hpl.jena.rdf.model.Model;

import org.norvovik.core.util.ModelUtil;

public class Activator {
	
	private static Model topsModel = ModelUtil.createDefaultModel();
	

	/**
	 * The model that describes the host's own SPARQL functions. The stand-in host has none, so it
	 * is empty.
	 */
	public static Model getTopsModel() {
		return topsModel;
	}
}
