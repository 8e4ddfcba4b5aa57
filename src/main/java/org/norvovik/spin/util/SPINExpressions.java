package org.norvovik.spin.util;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.shared.PrefixMapping;
import com.hp.hpl.jena.shared.impl.PrefixMappingImpl;
import com.hp.hpl.jena.sparql.expr.Expr;
import com.hp.hpl.jena.sparql.function.FunctionRegistry;
import com.hp.hpl.jena.sparql.util.ExprUtils;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.Arrays;
import java.util.List;

import org.norvovik.spin.arq.ARQ2SPIN;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.print.Printable;
import org.norvovik.spin.model.print.StringPrintContext;
import org.norvovik.spin.system.ExtraPrefixes;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

/**
 * Parses, checks and prints SPIN expressions.
 */
public class SPINExpressions {

	private final static List<Resource> expressionClasses = Arrays.asList(SP.Avg, SP.Count, SP.Exists,
			SP.GroupConcat, SP.Max, SP.Min, SP.NotExists, SP.Sample, SP.Sum);


	/**
	 * Checks the syntax of an expression.
	 * @return null if it parses, else the parser's message
	 */
	public static String checkExpression(String str, Model model) {
		try {
			parse(str, model);
			return null;
		}
		catch(Exception ex) {
			return ex.getMessage();
		}
	}


	/**
	 * Prints an expression (see isExpression) with the model's and the extra prefixes.
	 */
	public static String getExpressionString(RDFNode expression) {
		StringPrintContext p = new StringPrintContext();
		p.setUseExtraPrefixes(true);
		((Printable) SPINFactory.asExpression(expression)).print(p);
		return p.getString();
	}


	/**
	 * True for a variable (spin:_this or a resource with sp:varName), and for a blank node that
	 * calls a function or operator (its rdf:type), an aggregation, EXISTS or NOT EXISTS.
	 */
	public static boolean isExpression(RDFNode node) {
		if(node instanceof Resource) {
			Resource resource = (Resource) node;
			if(SPIN._this.equals(resource) || resource.hasProperty(SP.varName)) {
				return true;
			}
			Resource type = resource.getPropertyResourceValue(RDF.type);
			if(resource.isAnon() && type != null && type.isURIResource()) {
				String uri = type.getURI();
				if(uri.startsWith(SP.NS)) {
					return expressionClasses.contains(type) || Character.isLowerCase(uri.charAt(SP.NS.length()));
				}
				return FunctionRegistry.get().get(uri) != null || JenaUtil.hasIndirectType(type, SPIN.Function);
			}
		}
		return false;
	}


	/**
	 * Parses an expression into SPIN RDF in a model: a literal, an IRI, or new nodes of the model.
	 * The model's prefixes and the extra prefixes can be used.
	 */
	public static RDFNode parseExpression(String str, Model model) {
		return new ARQ2SPIN(model).createExpression(parse(str, model));
	}


	private static Expr parse(String str, Model model) {
		PrefixMapping prefixes = new PrefixMappingImpl();
		prefixes.setNsPrefixes(ExtraPrefixes.getExtraPrefixes());
		prefixes.setNsPrefixes(model);
		return ExprUtils.parse(str, prefixes);
	}
}
