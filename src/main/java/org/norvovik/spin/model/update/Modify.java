package org.norvovik.spin.model.update;

/**
 * MODIFY DELETE { ... } INSERT { ... } WHERE { ... }.
 */
public interface Modify extends Update {
}
