package org.norvovik.spin.system;

import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDFS;

/**
 * Gives the labels that the SPIN code shows for resources. Until set() is called, get() returns
 * an instance whose customized label is the rdfs:label (or null) and whose label is the
 * rdfs:label or else the local name.
 */
public abstract class SPINLabels {

	private static SPINLabels singleton = new SPINLabels() {
		public String getCustomizedLabel(Resource resource) {
			Statement s = resource.getProperty(RDFS.label);
			return s != null ? s.getString() : null;
		}

		public String getLabel(Resource resource) {
			String label = getCustomizedLabel(resource);
			return label != null ? label : resource.getLocalName();
		}
	};
	
	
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
