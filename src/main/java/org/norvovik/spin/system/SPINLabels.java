package org.norvovik.spin.system;

import com.hp.hpl.jena.rdf.model.Resource;

/**
 * Gives the labels that the SPIN code shows for resources; the plug-in's Activator sets the
 * instance.
 */
public abstract class SPINLabels {

	private static SPINLabels singleton;
	
	
	public static SPINLabels get() {
		return singleton;
	}
	
	
	public static void set(SPINLabels value) {
		singleton = value;
	}
	

	/**
	 * A label given to the resource itself, or null.
	 */
	public abstract String getCustomizedLabel(Resource resource);
	

	public abstract String getLabel(Resource resource);
}
