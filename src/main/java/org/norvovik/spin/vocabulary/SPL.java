/*
 * Declares the SPL namespace, following the same pattern as SPIN. String and term constants are
 * built from NS. getModel loads the library's model once through SP.loadModel on its first call,
 * under the class lock, and returns that cached model on every later call.
 */
package org.norvovik.spin.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.ResourceFactory;

/**
 * Vocabulary of http://spinrdf.org/spl, the SPIN standard library: arguments, attributes and
 * functions.
 */
public class SPL {

	public final static String BASE_URI = "http://spinrdf.org/spl";

	public final static String NS = BASE_URI + "#";

	public final static Resource Argument = ResourceFactory.createResource(NS + "Argument");
	public final static Resource Attribute = ResourceFactory.createResource(NS + "Attribute");

	/**
	 * This is a Resource rather than a Property. The tests show it typed as spin:Function in SPL's
	 * imported graph.
	 */
	public final static Resource objectCount = ResourceFactory.createResource(NS + "objectCount");

	public final static Property maxCount = ResourceFactory.createProperty(NS + "maxCount");
	public final static Property minCount = ResourceFactory.createProperty(NS + "minCount");
	public final static Property optional = ResourceFactory.createProperty(NS + "optional");
	public final static Property predicate = ResourceFactory.createProperty(NS + "predicate");
	public final static Property valueType = ResourceFactory.createProperty(NS + "valueType");

	private static Model model;


	/**
	 * The check-then-load is synchronized, so the file is loaded only once even when the first
	 * calls overlap.
	 */
	public static synchronized Model getModel() {
		if(model == null) {
			model = SP.loadModel("/etc/spl.spin.ttl");
		}
		return model;
	}
}
