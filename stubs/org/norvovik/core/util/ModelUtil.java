// Stand-in for the host workbench: model helpers.
package org.norvovik.core.util;

import com.hp.hpl.jena.rdf.model.Model;

import org.norvovik.jenax.model.JenaUtil;

public class ModelUtil {

	/**
	 * A new memory model without prefixes.
	 */
	public static Model createDefaultModel() {
		return JenaUtil.createDefaultModel();
	}
}
