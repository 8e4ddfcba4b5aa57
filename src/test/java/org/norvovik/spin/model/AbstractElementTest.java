package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.Model;

import org.junit.Before;
import org.norvovik.jenax.model.JenaUtil;

/**
 * Base of the model tests: a fresh model for each test, with the rdf, rdfs, owl and xsd prefixes.
 */
public abstract class AbstractElementTest {

	protected Model model;


	@Before
	public void createModel() {
		model = JenaUtil.createDefaultModel();
		JenaUtil.initNamespaces(model.getGraph());
	}
}
