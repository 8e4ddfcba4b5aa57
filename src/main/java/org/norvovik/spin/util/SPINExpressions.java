package org.norvovik.spin.util;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.shared.PrefixMapping;
import com.hp.hpl.jena.shared.impl.PrefixMappingImpl;
import com.hp.hpl.jena.sparql.expr.Expr;
import com.hp.hpl.jena.sparql.function.FunctionRegistry;
import com.hp.hpl.jena.sparql.util.ExprUtils;

import org.norvovik.spin.arq.ARQ2SPIN;
import org.norvovik.spin.model.Aggregation;
import org.norvovik.spin.model.Exists;
import org.norvovik.spin.model.FunctionCall;
import org.norvovik.spin.model.NotExists;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.Variable;
import org.norvovik.spin.model.print.Printable;
import org.norvovik.spin.model.print.StringPrintContext;
import org.norvovik.spin.system.ExtraPrefixes;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

/**
 * Parses, checks and prints SPIN expressions.
 */
public class SPINExpressions {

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
	 * True for a variable, an aggregation, EXISTS, NOT EXISTS (see SPINFactory.asExpression),
	 * and for a call of an sp: function or operator, an ARQ function or a spin:Function.
	 */
	public static boolean isExpression(RDFNode node) {
		RDFNode e = SPINFactory.asExpression(node);
		if(e instanceof FunctionCall) {
			Resource type = ((FunctionCall) e).getFunction();
			String uri = type.getURI();
			if(uri == null) {
				return false;
			}
			else if(uri.startsWith(SP.NS)) {
				return Character.isLowerCase(uri.charAt(SP.NS.length()));
			}
			else {
				return FunctionRegistry.get().get(uri) != null || JenaUtil.hasIndirectType(type, SPIN.Function);
			}
		}
		return e instanceof Variable || e instanceof Aggregation || e instanceof Exists || e instanceof NotExists;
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
