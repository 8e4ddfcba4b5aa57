package org.norvovik.spin.model;

/**
 * A SPIN template.
 */
public interface Template extends Module {

	String getLabelTemplate();
}
