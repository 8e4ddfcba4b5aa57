package org.norvovik.spin.model;

/**
 * An spl:Attribute, declared like an argument.
 */
public interface Attribute extends Argument {
}
