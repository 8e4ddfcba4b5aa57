package org.norvovik.spin.model.update;

/**
 * DELETE DATA { ... }.
 */
public interface DeleteData extends Update {
}
