package org.norvovik.spin.model;

/**
 * A UNION of element lists.
 */
public interface Union extends ElementGroup {
}
