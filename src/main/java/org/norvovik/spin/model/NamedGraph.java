package org.norvovik.spin.model;

/**
 * A GRAPH element.
 */
public interface NamedGraph extends ElementGroup {
}
