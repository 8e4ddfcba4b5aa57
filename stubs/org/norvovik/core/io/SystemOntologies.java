// Stand-in for the host workbench: the ontologies contributed to org.norvovik.core.systemOntologies.
package org.norvovik.core.io;

import com.hp.hpl.jena.rdf.model.Model;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.norvovik.core.Workbench;
import org.norvovik.eclipsex.bundles.GetExtensions;

public class SystemOntologies {
	
	private static Map<URI,IConfigurationElement> elements;
	
	private static Map<URI,Model> models = new HashMap<URI,Model>();
	

	/**
	 * The contributions by their uri attribute.
	 */
	private static synchronized Map<URI,IConfigurationElement> getElements() {
		if(elements == null) {
			elements = new LinkedHashMap<URI,IConfigurationElement>();
			for(IConfigurationElement element : GetExtensions.getElements("org.norvovik.core.systemOntologies")) {
				elements.put(URI.create(element.getAttribute("uri")), element);
			}
		}
		return elements;
	}
	
	
	/**
	 * The model of a system ontology, read once from the file in the contributing bundle, or null
	 * for a URI that is not a system ontology.
	 */
	public static synchronized Model get(URI uri) {
		IConfigurationElement element = getElements().get(uri);
		if(element != null && !models.containsKey(uri)) {
			String url = Workbench.getBundle(element.getContributor().getName()).getEntry(getFileName(uri)).toString();
			models.put(uri, IO.read(url, uri.toString()));
		}
		return models.get(uri);
	}
	
	
	public static Model get(String uri) {
		return get(URI.create(uri));
	}
	
	
	/**
	 * The file path in the bundle, e.g. "etc/sp.ttl".
	 */
	public static String getFileName(URI uri) {
		return getElements().get(uri).getAttribute("file");
	}
	
	
	public static Collection<URI> getURIs() {
		return getElements().keySet();
	}
}
