package org.norvovik.spin.model;

/**
 * A DESCRIBE query.
 */
public interface Describe extends Query {
}
