// Stand-in for the host workbench: Jena helpers.
package org.norvovik.jenax.model;

import com.hp.hpl.jena.graph.Graph;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.shared.PrefixMapping;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;
import com.hp.hpl.jena.vocabulary.XSD;

public class JenaUtil {

	/**
	 * A new memory model without prefixes.
	 */
	public static Model createDefaultModel() {
		return ModelFactory.createDefaultModel();
	}
	
	
	/**
	 * Adds the rdf, rdfs, owl and xsd prefixes.
	 */
	public static void initNamespaces(Graph graph) {
		PrefixMapping prefixes = graph.getPrefixMapping();
		prefixes.setNsPrefix("rdf", RDF.getURI());
		prefixes.setNsPrefix("rdfs", RDFS.getURI());
		prefixes.setNsPrefix("owl", OWL.getURI());
		prefixes.setNsPrefix("xsd", XSD.getURI());
	}
}
