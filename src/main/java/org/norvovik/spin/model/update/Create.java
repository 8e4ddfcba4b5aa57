package org.norvovik.spin.model.update;

/**
 * CREATE GRAPH.
 */
public interface Create extends Update {
}
