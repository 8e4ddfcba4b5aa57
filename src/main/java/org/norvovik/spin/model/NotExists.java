package org.norvovik.spin.model;

/**
 * NOT EXISTS { ... }, as an element or an expression.
 */
public interface NotExists extends ElementGroup {
}
