package org.norvovik.spin.model;

/**
 * EXISTS { ... }, as an element or an expression.
 */
public interface Exists extends ElementGroup {
}
