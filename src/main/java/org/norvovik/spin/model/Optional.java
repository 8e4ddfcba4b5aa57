package org.norvovik.spin.model;

/**
 * An OPTIONAL element.
 */
public interface Optional extends ElementGroup {
}
