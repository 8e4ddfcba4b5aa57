package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

import java.util.List;

import org.norvovik.spin.model.print.Printable;

/**
 * A call of a function or operator: its rdf:type is the function.
 */
public interface FunctionCall extends Printable, Resource {

	/**
	 * The expressions of sp:arg1, sp:arg2, ... in that order.
	 */
	List<RDFNode> getArguments();

	Resource getFunction();
}
