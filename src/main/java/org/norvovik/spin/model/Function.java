package org.norvovik.spin.model;

/**
 * A SPIN function or magic property.
 */
public interface Function extends Module {
}
