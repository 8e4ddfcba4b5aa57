package org.norvovik.spin.model.update;

/**
 * LOAD.
 */
public interface Load extends Update {
}
