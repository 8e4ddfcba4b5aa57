package org.norvovik.spin.model.update;

/**
 * INSERT { ... } WHERE { ... }.
 */
public interface Insert extends Update {
}
