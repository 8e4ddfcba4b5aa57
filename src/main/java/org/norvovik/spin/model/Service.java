package org.norvovik.spin.model;

/**
 * A SERVICE element.
 */
public interface Service extends ElementGroup {
}
