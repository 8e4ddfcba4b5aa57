// Stand-in for the host workbench: a filter of RDF nodes.
package org.norvovik.jenax.filters;

import com.hp.hpl.jena.rdf.model.RDFNode;

public interface IRDFNodeFilter {

	boolean isSuitable(RDFNode node);
}
