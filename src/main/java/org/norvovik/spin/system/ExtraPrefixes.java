package org.norvovik.spin.system;

import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;
import com.hp.hpl.jena.vocabulary.XSD;

import java.util.HashMap;
import java.util.Map;

import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.spin.vocabulary.SPL;
import org.norvovik.spin.vocabulary.SPR;

/**
 * The prefixes that SPIN text may always use, whether or not a model declares them.
 */
public class ExtraPrefixes {

	private static Map<String,String> map = new HashMap<String,String>();

	static {
		map.put("sp", SP.NS);
		map.put("spin", SPIN.NS);
		map.put("spl", SPL.NS);
		map.put("spr", SPR.NS);
		map.put("fn", "http://www.w3.org/2005/xpath-functions#");
		map.put("afn", "http://jena.hpl.hp.com/ARQ/function#");
		map.put("xsd", XSD.getURI());
		map.put("rdf", RDF.getURI());
		map.put("rdfs", RDFS.getURI());
		map.put("owl", OWL.getURI());
	}


	/**
	 * Maps each prefix to its namespace.
	 */
	public static Map<String,String> getExtraPrefixes() {
		return map;
	}
}
