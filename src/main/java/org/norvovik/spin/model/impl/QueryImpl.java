package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.List;

import org.norvovik.spin.model.Element;
import org.norvovik.spin.model.ElementList;
import org.norvovik.spin.model.Query;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.Variable;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

/**
 * Base of the query forms: after the form's own part come FROM, WHERE and the solution
 * modifiers.
 */
public abstract class QueryImpl extends CommandImpl implements Query {

	public QueryImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public ElementList getWhere() {
		RDFNode where = get(SP.where);
		return where != null ? where.as(ElementList.class) : null;
	}


	public List<Element> getWhereElements() {
		return getWhere().getElements();
	}


	protected void printBody(PrintContext p) {
		printStart(p);
		printValues(p, "FROM ", SP.from);
		printValues(p, "FROM NAMED ", SP.fromNamed);
		RDFNode where = get(SP.where);
		if(where != null) {
			if(this instanceof AskImpl) {
				p.print(" ");
			}
			else {
				newLine(p);
			}
			p.print("WHERE ");
			ElementListImpl.printBlock(p, where);
		}
		printList(p, "GROUP BY", SP.groupBy);
		printList(p, "HAVING", SP.having);
		printList(p, "ORDER BY", SP.orderBy);
		printValues(p, "LIMIT ", SP.limit);
		printValues(p, "OFFSET ", SP.offset);
	}


	/**
	 * Prints the members of the RDF list that is the value of the property, if there is one:
	 * without a keyword on the current line, as they are; else on a new line after the keyword,
	 * expressions in brackets.
	 */
	void printList(PrintContext p, String keyword, Property property) {
		RDFNode list = get(property);
		if(list != null) {
			if(keyword.length() > 0) {
				newLine(p);
			}
			p.print(keyword);
			for(RDFNode member : getMembers(list)) {
				p.print(" ");
				if(property == SP.having) {
					printBracketed(p, member);
				}
				else {
					printMember(p, member, keyword.length() > 0);
				}
			}
		}
	}


	/**
	 * Prints a result variable, a member of GROUP BY or of ORDER BY: (expr AS ?v), ASC(expr),
	 * DESC(expr), a variable, or another expression, in brackets if bracket is true.
	 */
	private static void printMember(PrintContext p, RDFNode member, boolean bracket) {
		Resource r = member.isAnon() ? (Resource)member : null;
		boolean variable = SPINFactory.asExpression(member) instanceof Variable;
		if(r != null && (r.hasProperty(RDF.type, SP.Asc) || r.hasProperty(RDF.type, SP.Desc))) {
			p.print(r.hasProperty(RDF.type, SP.Asc) ? "ASC" : "DESC");
			printBracketed(p, r.getProperty(SP.expression).getObject());
		}
		else if(r != null && variable && r.hasProperty(SP.expression)) {
			p.print("(");
			printNode(p, r.getProperty(SP.expression).getObject());
			p.print(" AS ");
			printNode(p, member);
			p.print(")");
		}
		else if(bracket && !variable) {
			printBracketed(p, member);
		}
		else {
			printNode(p, member);
		}
	}


	/**
	 * Prints the part of the query form before FROM.
	 */
	protected abstract void printStart(PrintContext p);


	/**
	 * Prints a line with the text and a value of the property (a literal's lexical form) for
	 * each value.
	 */
	private void printValues(PrintContext p, String text, Property property) {
		for(Statement s : listProperties(property).toList()) {
			newLine(p);
			p.print(text);
			if(s.getObject().isLiteral()) {
				p.print(s.getLiteral().getLexicalForm());
			}
			else {
				printNode(p, s.getObject());
			}
		}
	}
}
