/*
 * Gives the group kinds their elements, read from the sp:elements list, and the shared way to
 * print a keyword followed by that list as a block.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import java.util.List;

import org.norvovik.spin.model.Element;
import org.norvovik.spin.model.ElementGroup;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

/**
 * Base of the elements that hold the ElementList sp:elements.
 */
public abstract class ElementGroupImpl extends SPINResourceImpl implements ElementGroup {

	public ElementGroupImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public List<Element> getElements() {
		// rdf:nil members become empty ElementLists; other members go through
		// SPINFactory.asElement, which yields null for a member it does not recognize.
		return ElementListImpl.toElements(get(SP.elements));
	}


	/**
	 * Prints the text, then { ... } of sp:elements.
	 */
	protected void printGroup(PrintContext p, String text) {
		p.print(text);
		ElementListImpl.printBlock(p, get(SP.elements));
	}
}
