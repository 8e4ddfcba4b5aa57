package org.norvovik.spin.model;

/**
 * A CONSTRUCT query.
 */
public interface Construct extends Query {
}
