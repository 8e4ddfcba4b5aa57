package org.norvovik.spin.model.update;

/**
 * CLEAR.
 */
public interface Clear extends Update {
}
