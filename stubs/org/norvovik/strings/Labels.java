// Stand-in for the host workbench: qname helpers.
package org.norvovik.strings;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Resource;

public class Labels {
	
	private static final String NAME = "[\\p{L}_][\\p{L}\\p{N}_.-]*";
	

	/**
	 * The resource of the qname in the model, or null if its prefix is unknown there.
	 */
	public static Resource getResource(Model model, String qname) {
		String uri = model.expandPrefix(qname);
		return uri.equals(qname) ? null : model.getResource(uri);
	}
	
	
	public static boolean isQNameCharacter(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == ':';
	}
	
	
	/**
	 * A name, or prefix ":" name.
	 */
	public static boolean isValidQName(String str) {
		return str.matches("(" + NAME + ":)?" + NAME);
	}
}
