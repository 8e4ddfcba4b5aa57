package org.norvovik.spin.model;

/**
 * A group of elements { ... }, stored as an RDF list.
 */
public interface ElementList extends ElementGroup {
}
