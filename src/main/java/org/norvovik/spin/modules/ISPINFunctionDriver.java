/*
 * Turns a SPIN function into an ARQ FunctionFactory, or returns null when it cannot.
 */
package org.norvovik.spin.modules;

import com.hp.hpl.jena.sparql.function.FunctionFactory;

import org.norvovik.spin.model.Function;

public interface ISPINFunctionDriver {

	FunctionFactory create(Function spinFunction);
}
