package org.norvovik.spin.model;

/**
 * A SELECT query.
 */
public interface Select extends Query {
}
