/*
 * Reads its function from rdf:type and its arguments from sp:arg1, sp:arg2 and so on, each viewed
 * through SPINFactory.asExpression. It then prints by the operators table: no entry means a named
 * call, a leading space a binary or IN form, anything else a prefix operator.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.norvovik.spin.model.FunctionCall;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

/**
 * A function call. Operators print as (x op y), -x, !x or (x IN (y, z)), the other sp:
 * functions as SPARQL built-ins, and other functions by their IRI.
 */
public class FunctionCallImpl extends SPINResourceImpl implements FunctionCall {

	/**
	 * The operators: binary ones with a space before and after.
	 */
	private final static Map<Resource,String> operators = new HashMap<Resource,String>();

	static {
		// Alternating function IRI and printed text; a leading space marks an operator that prints
		// in its own parentheses.
		Object[] pairs = { SP.add, " + ", SP.and, " && ", SP.divide, " / ", SP.eq, " = ", SP.ge, " >= ", SP.gt, " > ",
				SP.in, " IN ", SP.le, " <= ", SP.lt, " < ", SP.mul, " * ", SP.ne, " != ", SP.not, "!",
				SP.notIn, " NOT IN ", SP.or, " || ", SP.sub, " - ", SP.unaryMinus, "-", SP.unaryPlus, "+" };
		for(int i = 0; i < pairs.length; i += 2) {
			operators.put((Resource)pairs[i], (String)pairs[i + 1]);
		}
	}


	public FunctionCallImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public List<RDFNode> getArguments() {
		List<RDFNode> args = new ArrayList<RDFNode>();
		for(int i = 1; ; i++) {
			// Numbering must have no gap: with sp:arg1 and sp:arg3 but no sp:arg2, only the first
			// argument is read.
			Statement s = getProperty(getModel().createProperty(SP.NS + "arg" + i));
			if(s == null) {
				return args;
			}
			args.add(SPINFactory.asExpression(s.getObject()));
		}
	}


	public Resource getFunction() {
		return getPropertyResourceValue(RDF.type);
	}


	boolean isBracketed() {
		String operator = operators.get(getFunction());
		return operator != null && operator.startsWith(" ");
	}


	public void print(PrintContext p) {
		Resource function = getFunction();
		String operator = operators.get(function);
		List<RDFNode> args = getArguments();
		if(operator == null) {
			if(function.getURI().startsWith(SP.NS)) {
				// as spelled in SPARQL: isIRI, isBLANK, sameTerm, REGEX ...
				String name = function.getURI().substring(SP.NS.length());
				// sp:isBlank prints as isBLANK, sameTerm keeps its case, and regex prints as
				// REGEX.
				p.print(name.startsWith("is") ? "is" + name.substring(2).toUpperCase() : SP.sameTerm.equals(function) ? name : name.toUpperCase());
			}
			else {
				p.printURIResource(function);
			}
			printArguments(p, args, 0);
		}
		else if(operator.startsWith(" ")) {
			p.print("(");
			printNode(p, args.get(0));
			p.print(operator);
			// Matches both IN and NOT IN, whose arguments after the first print as a list, e.g.
			// (?x IN (1, 2)).
			if(operator.endsWith("IN ")) {
				printArguments(p, args, 1);
			}
			else {
				printNode(p, args.get(1));
			}
			p.print(")");
		}
		else {
			// -(1) as -1 would be a number, and --?x does not parse
			RDFNode arg = args.get(0);
			// A nested prefix operator is bracketed, e.g. -(-?x), while a binary one already has
			// its parentheses, e.g. -(?x - 1).
			boolean bracket = arg.isLiteral() || (arg instanceof FunctionCallImpl && operators.containsKey(((FunctionCallImpl)arg).getFunction()) && !((FunctionCallImpl)arg).isBracketed());
			p.print(operator + (bracket ? "(" : ""));
			printNode(p, arg);
			p.print(bracket ? ")" : "");
		}
	}


	/**
	 * With no arguments from start on, it prints ().
	 */
	private static void printArguments(PrintContext p, List<RDFNode> args, int start) {
		p.print("(");
		for(int i = start; i < args.size(); i++) {
			p.print(i > start ? ", " : "");
			printNode(p, args.get(i));
		}
		p.print(")");
	}
}
