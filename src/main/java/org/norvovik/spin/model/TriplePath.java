package org.norvovik.spin.model;

/**
 * A triple whose predicate is a property path (sp:path).
 */
public interface TriplePath extends Element {
}
