package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

import java.util.Map;

/**
 * A call of a SPIN template: a resource whose type is the template.
 */
public interface TemplateCall extends Resource {

	/**
	 * Maps the variable name of each argument of the template to the value of the call.
	 */
	Map<String,RDFNode> getArgumentsMapByVarNames();

	Template getTemplate();
}
