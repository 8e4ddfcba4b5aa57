// Stand-in for the host workbench: the labels that the host displays for RDF nodes.
package org.norvovik.core.labels;

import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDFS;

public class DisplayLabels {

	/**
	 * The rdfs:label given to the resource, or null.
	 */
	public static String getCustomizedLabel(Resource resource) {
		Statement s = resource.getProperty(RDFS.label);
		return s != null ? s.getString() : null;
	}
	
	
	/**
	 * A literal's lexical form. A resource's rdfs:label, else its blank node id, qname in its model
	 * or URI.
	 */
	public static String getLabel(RDFNode node) {
		if(node.isLiteral()) {
			return ((Literal) node).getLexicalForm();
		}
		Resource resource = (Resource) node;
		String label = getCustomizedLabel(resource);
		if(label != null) {
			return label;
		}
		else if(resource.isAnon()) {
			return resource.getId().toString();
		}
		String qname = resource.getModel().qnameFor(resource.getURI());
		return qname != null ? qname : resource.getURI();
	}
}
