/*
 * Declares the SPIN namespace: its URI, a few class resources and properties, and a lazily loaded
 * model of the vocabulary. The constants come from ResourceFactory and belong to no model, so
 * callers attach them with inModel or pass them to createResource on their own model. getModel
 * loads the model on its first call and returns the same instance after that.
 */
package org.norvovik.spin.vocabulary;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.ResourceFactory;

/**
 * Vocabulary of http://spinrdf.org/spin: functions, templates, magic properties and rules.
 */
public class SPIN {

	public final static String BASE_URI = "http://spinrdf.org/spin";

	/**
	 * Every term is built as NS plus a local name, so the '#' must stay here. BASE_URI without it
	 * is the key the tests pass to SystemOntologies.get and to the graph registry.
	 */
	public final static String NS = BASE_URI + "#";

	public final static Resource Function = ResourceFactory.createResource(NS + "Function");
	public final static Resource MagicProperty = ResourceFactory.createResource(NS + "MagicProperty");
	public final static Resource Template = ResourceFactory.createResource(NS + "Template");

	/**
	 * The variable ?this.
	 */
	public final static Resource _this = ResourceFactory.createResource(NS + "_this");

	/**
	 * The trailing underscore is there because abstract is a Java keyword; the URI's local name is
	 * still "abstract".
	 */
	public final static Property abstract_ = ResourceFactory.createProperty(NS + "abstract");
	public final static Property body = ResourceFactory.createProperty(NS + "body");
	public final static Property constraint = ResourceFactory.createProperty(NS + "constraint");
	public final static Property constructor = ResourceFactory.createProperty(NS + "constructor");
	public final static Property imports = ResourceFactory.createProperty(NS + "imports");
	public final static Property labelTemplate = ResourceFactory.createProperty(NS + "labelTemplate");
	public final static Property returnType = ResourceFactory.createProperty(NS + "returnType");
	public final static Property rule = ResourceFactory.createProperty(NS + "rule");
	public final static Property thisUnbound = ResourceFactory.createProperty(NS + "thisUnbound");

	/**
	 * Stays null until the first getModel call and is kept after that.
	 */
	private static Model model;


	/**
	 * The method is synchronized, so two threads making the first call cannot both see null and
	 * load the model twice.
	 */
	public static synchronized Model getModel() {
		if(model == null) {
			model = SP.loadModel("/etc/spin.ttl");
		}
		return model;
	}
}
