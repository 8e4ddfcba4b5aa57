package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.datatypes.xsd.XSDDatatype;
import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.ResourceFactory;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.impl.ResourceImpl;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.model.print.Printable;
import org.norvovik.spin.model.print.StringPrintContext;

/**
 * Base of the SPIN model classes that print as SPARQL, with the printing helpers they share.
 * Each print starts where the current line's indentation has been printed; further lines are
 * indented by the context's indentation.
 */
public abstract class SPINResourceImpl extends ResourceImpl implements Printable {

	/**
	 * The lexical forms of the datatypes that SPARQL reads back from the bare form.
	 */
	private final static Map<String,Pattern> bareForms = new HashMap<String,Pattern>();

	static {
		bareForms.put(XSDDatatype.XSDboolean.getURI(), Pattern.compile("true|false"));
		bareForms.put(XSDDatatype.XSDdecimal.getURI(), Pattern.compile("[+-]?[0-9]*\\.[0-9]+"));
		bareForms.put(XSDDatatype.XSDdouble.getURI(), Pattern.compile("[+-]?([0-9]+\\.?[0-9]*|\\.[0-9]+)[eE][+-]?[0-9]+"));
		bareForms.put(XSDDatatype.XSDinteger.getURI(), Pattern.compile("[+-]?[0-9]+"));
	}


	public SPINResourceImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	/**
	 * The value of a property, or null.
	 */
	protected RDFNode get(Property property) {
		Statement s = getProperty(property);
		return s != null ? s.getObject() : null;
	}


	/**
	 * The members of an RDF list (none for null).
	 */
	public static List<RDFNode> getMembers(RDFNode list) {
		List<RDFNode> members = new ArrayList<RDFNode>();
		for(Resource r = (Resource)list; r != null && r.hasProperty(RDF.first); r = r.getPropertyResourceValue(RDF.rest)) {
			members.add(r.getProperty(RDF.first).getObject());
		}
		return members;
	}


	/**
	 * True if the expression prints in brackets of its own.
	 */
	static boolean isBracketed(RDFNode expression) {
		RDFNode e = SPINFactory.asExpression(expression);
		return e instanceof FunctionCallImpl && ((FunctionCallImpl)e).isBracketed();
	}


	static void newLine(PrintContext p) {
		p.println();
		p.printIndentation(p.getIndentation());
	}


	/**
	 * Prints an expression in brackets unless it prints in brackets of its own.
	 */
	static void printBracketed(PrintContext p, RDFNode expression) {
		boolean bracketed = isBracketed(expression);
		p.print(bracketed ? "" : "(");
		printNode(p, expression);
		p.print(bracketed ? "" : ")");
	}


	static void printLiteral(PrintContext p, Literal literal) {
		String lex = literal.getLexicalForm();
		String datatype = literal.getDatatypeURI();
		Pattern bare = datatype != null ? bareForms.get(datatype) : null;
		if(bare != null && bare.matcher(lex).matches()) {
			p.print(lex);
			return;
		}
		p.print(quote(lex));
		if(literal.getLanguage().length() > 0) {
			p.print("@" + literal.getLanguage());
		}
		else if(datatype != null) {
			p.print("^^");
			p.printURIResource(literal.getModel() != null ? literal.getModel().createResource(datatype) : ResourceFactory.createResource(datatype));
		}
	}


	/**
	 * Prints a variable, an expression, a literal, an IRI or a blank node (as a label).
	 */
	static void printNode(PrintContext p, RDFNode node) {
		RDFNode e = SPINFactory.asExpression(node);
		if(e instanceof Printable) {
			((Printable)e).print(p);
		}
		else if(node.isLiteral()) {
			printLiteral(p, (Literal)node);
		}
		else if(node.isURIResource()) {
			p.printURIResource((Resource)node);
		}
		else {
			p.print("_:" + p.getBlankNodeLabel(node.asNode()));
		}
	}


	static String quote(String str) {
		return "\"" + str.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r") + "\"";
	}


	public String toString() {
		StringPrintContext p = new StringPrintContext();
		print(p);
		return p.getString();
	}
}
