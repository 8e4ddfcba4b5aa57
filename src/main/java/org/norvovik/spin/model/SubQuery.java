package org.norvovik.spin.model;

/**
 * A nested SELECT query.
 */
public interface SubQuery extends Element {

	Query getQuery();
}
