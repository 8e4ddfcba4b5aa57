// Stand-in for the host workbench: SPARQL text helpers.
package org.norvovik.sparql;

import java.util.Map;
import java.util.TreeMap;

import org.norvovik.core.TB;

public class SPARQLFactory {

	/**
	 * One "PREFIX p: <ns>" line for each prefix of the session model.
	 */
	public static String createPrefixDeclarations() {
		StringBuilder sb = new StringBuilder();
		for(Map.Entry<String,String> entry : new TreeMap<String,String>(TB.getSession().getModel().getNsPrefixMap()).entrySet()) {
			sb.append("PREFIX " + entry.getKey() + ": <" + entry.getValue() + ">\n");
		}
		return sb.toString();
	}
}
