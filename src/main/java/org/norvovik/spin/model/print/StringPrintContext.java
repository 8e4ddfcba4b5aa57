package org.norvovik.spin.model.print;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Resource;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.norvovik.spin.system.ExtraPrefixes;

/**
 * A PrintContext that collects the text in a string.
 */
public class StringPrintContext implements PrintContext {

	private Map<Node,String> blankNodeLabels = new HashMap<Node,String>();

	private int indentation;

	private boolean printPrefixes;

	private StringBuilder sb = new StringBuilder();

	private boolean useExtraPrefixes;

	private boolean usePrefixes = true;


	/**
	 * A new empty context with the same settings, sharing the blank node labels.
	 */
	public PrintContext clone() {
		StringPrintContext c = new StringPrintContext();
		c.blankNodeLabels = blankNodeLabels;
		c.indentation = indentation;
		c.printPrefixes = printPrefixes;
		c.useExtraPrefixes = useExtraPrefixes;
		c.usePrefixes = usePrefixes;
		return c;
	}


	public String getBlankNodeLabel(Node node) {
		String label = blankNodeLabels.get(node);
		if(label == null) {
			label = "b" + blankNodeLabels.size();
			blankNodeLabels.put(node, label);
		}
		return label;
	}


	public int getIndentation() {
		return indentation;
	}


	/**
	 * The prefixes (prefix to namespace) that a context may use for the names of a model (or
	 * null): none without usePrefixes, else the model's and, with useExtraPrefixes, the extra
	 * prefixes that the model does not declare. Only prefixes that SPARQL can read are included.
	 */
	public static Map<String,String> getPrefixes(PrintContext p, Model model) {
		Map<String,String> map = new TreeMap<String,String>();
		if(p.getUsePrefixes()) {
			if(p.getUseExtraPrefixes()) {
				map.putAll(ExtraPrefixes.getExtraPrefixes());
			}
			if(model != null) {
				map.putAll(model.getNsPrefixMap());
			}
			map.keySet().removeIf(prefix -> !isName(prefix, false));
		}
		return map;
	}


	public boolean getPrintPrefixes() {
		return printPrefixes;
	}


	public String getString() {
		return sb.toString();
	}


	public boolean getUseExtraPrefixes() {
		return useExtraPrefixes;
	}


	public boolean getUsePrefixes() {
		return usePrefixes;
	}


	/**
	 * True if a prefix (or a local name) can be written as it is in a SPARQL prefixed name.
	 */
	private static boolean isName(String str, boolean local) {
		for(int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if(!(Character.isLetter(c) || (local || i > 0) && (c == '_' || Character.isDigit(c)) || i > 0 && (c == '-' || c == '.'))) {
				return false;
			}
		}
		return !str.endsWith(".");
	}


	public void print(String str) {
		sb.append(str);
	}


	public void printIndentation(int depth) {
		for(int i = 0; i < depth; i++) {
			sb.append("    ");
		}
	}


	public void println() {
		sb.append("\n");
	}


	/**
	 * Prints a prefixed name, using the longest namespace that fits, else the full <IRI>.
	 */
	public void printURIResource(Resource resource) {
		String uri = resource.getURI();
		String qname = null;
		int length = -1;
		for(Map.Entry<String,String> entry : getPrefixes(this, resource.getModel()).entrySet()) {
			String ns = entry.getValue();
			if(uri.startsWith(ns) && ns.length() > length && isName(uri.substring(ns.length()), true)) {
				qname = entry.getKey() + ":" + uri.substring(ns.length());
				length = ns.length();
			}
		}
		print(qname != null ? qname : "<" + uri + ">");
	}


	public void setIndentation(int value) {
		indentation = value;
	}


	public void setPrintPrefixes(boolean value) {
		printPrefixes = value;
	}


	public void setUseExtraPrefixes(boolean value) {
		useExtraPrefixes = value;
	}


	public void setUsePrefixes(boolean value) {
		usePrefixes = value;
	}
}
