/*
 * An spl:Attribute, read just like an Argument.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import org.norvovik.spin.model.Attribute;

public class AttributeImpl extends ArgumentImpl implements Attribute {

	public AttributeImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}
}
