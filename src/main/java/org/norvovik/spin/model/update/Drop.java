package org.norvovik.spin.model.update;

/**
 * DROP GRAPH.
 */
public interface Drop extends Update {
}
