package org.norvovik.spin.model.print;

/**
 * An object that can be printed as SPARQL text into a PrintContext.
 */
public interface Printable {

	void print(PrintContext p);
}
