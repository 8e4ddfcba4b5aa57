package org.norvovik.spin.model;

/**
 * An ASK query.
 */
public interface Ask extends Query {
}
