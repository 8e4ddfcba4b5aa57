package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Statement;

import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.model.update.Update;
import org.norvovik.spin.vocabulary.SP;

/**
 * Base of the update forms, printed in ARQ's update syntax.
 */
public abstract class UpdateImpl extends CommandImpl implements Update {

	public UpdateImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	/**
	 * Prints: keyword [SILENT] [documents] [graphKeyword graph]... [{ pattern }] [WHERE { ... }].
	 * @param pattern  the property of the pattern, or null for none
	 */
	protected void print(PrintContext p, String keyword, String graphKeyword, Property pattern) {
		p.print(keyword);
		p.print(hasLiteral(SP.silent, true) ? " SILENT" : "");
		printValues(p, "", SP.document);
		printValues(p, graphKeyword, SP.graphIRI);
		if(pattern != null) {
			p.print(" ");
			ElementListImpl.printBlock(p, get(pattern));
		}
		printClause(p, "WHERE ", SP.where, false);
	}


	/**
	 * Prints a new line with the keyword and { ... } of the property's value, if there is one
	 * or it is required.
	 */
	protected void printClause(PrintContext p, String keyword, Property property, boolean required) {
		RDFNode value = get(property);
		if(value != null || required) {
			newLine(p);
			p.print(keyword);
			ElementListImpl.printBlock(p, value);
		}
	}


	/**
	 * Prints " text value" for each value of the property.
	 */
	protected void printValues(PrintContext p, String text, Property property) {
		for(Statement s : listProperties(property).toList()) {
			p.print(" " + text);
			printNode(p, s.getObject());
		}
	}
}
