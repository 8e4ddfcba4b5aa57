package org.norvovik.spin.model.print;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.Resource;

/**
 * Where SPIN objects print their SPARQL text, with the settings that control it.
 */
public interface PrintContext {

	PrintContext clone();

	/**
	 * The label of a blank node, the same for the same node as long as this context and its
	 * clones print.
	 */
	String getBlankNodeLabel(Node node);

	int getIndentation();

	boolean getPrintPrefixes();

	boolean getUseExtraPrefixes();

	boolean getUsePrefixes();

	void print(String str);

	void printIndentation(int depth);

	void println();

	void printURIResource(Resource resource);

	void setIndentation(int value);

	void setPrintPrefixes(boolean value);

	void setUseExtraPrefixes(boolean value);

	void setUsePrefixes(boolean value);
}
