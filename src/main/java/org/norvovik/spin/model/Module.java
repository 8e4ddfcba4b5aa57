package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.Resource;

import java.util.List;

/**
 * A SPIN module: a function or a template.
 */
public interface Module extends Resource {

	/**
	 * The spl:Argument values of spin:constraint, sorted by variable name if ordered.
	 */
	List<Argument> getArguments(boolean ordered);

	Command getBody();

	String getComment();
}
