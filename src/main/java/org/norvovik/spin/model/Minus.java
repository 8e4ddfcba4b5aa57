package org.norvovik.spin.model;

/**
 * A MINUS element.
 */
public interface Minus extends ElementGroup {
}
