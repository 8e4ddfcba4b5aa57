// Stand-in for the host workbench: the RDF, RDFS, OWL and XSD vocabularies as one model.
package org.norvovik.core.model;

import com.hp.hpl.jena.datatypes.RDFDatatype;
import com.hp.hpl.jena.datatypes.TypeMapper;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;
import com.hp.hpl.jena.vocabulary.XSD;

import java.util.Iterator;

import org.norvovik.jenax.model.JenaUtil;

public class SystemTriples {
	
	private static Model model;
	

	/**
	 * Read from the RDFS and OWL schema files in Jena's jar, plus each XSD datatype known to Jena.
	 */
	public static synchronized Model getVocabularyModel() {
		if(model == null) {
			model = JenaUtil.createDefaultModel();
			JenaUtil.initNamespaces(model.getGraph());
			model.read(SystemTriples.class.getResource("/vocabularies/rdf-schema.rdf").toString());
			model.read(SystemTriples.class.getResource("/vocabularies/owl.owl").toString());
			for(Iterator<RDFDatatype> it = TypeMapper.getInstance().listTypes(); it.hasNext(); ) {
				String uri = it.next().getURI();
				if(uri.startsWith(XSD.getURI())) {
					model.add(model.createResource(uri), RDF.type, RDFS.Datatype);
				}
			}
		}
		return model;
	}
}
