// Stand-in for the host workbench: renders RDF nodes as text, contributed to
// org.norvovik.strings.labelsPlugins.
package org.norvovik.strings;

import com.hp.hpl.jena.rdf.model.RDFNode;

public interface ILabelsPlugin {

	void appendLabel(StringBuffer buffer, RDFNode node, boolean multiLine);
	
	
	boolean isSuitable(RDFNode node);
}
