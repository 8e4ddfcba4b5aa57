package org.norvovik.spin.model.update;

/**
 * INSERT DATA { ... }.
 */
public interface InsertData extends Update {
}
