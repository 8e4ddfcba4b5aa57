package org.norvovik.spin.model.update;

/**
 * DELETE { ... } WHERE { ... }.
 */
public interface Delete extends Update {
}
