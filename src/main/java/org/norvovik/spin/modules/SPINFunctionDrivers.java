package org.norvovik.spin.modules;

import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.rdf.model.StmtIterator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.norvovik.eclipsex.bundles.GetExtensions;
import org.norvovik.eclipsex.bundles.IFoundExtension;
import org.norvovik.spin.model.Function;

/**
 * The set of registered ISPINFunctionDriver implementations, keyed by predicate URI.
 * Drivers are used for SPIN functions that have no spin:body.
 */
public class SPINFunctionDrivers {

	private static Map<String,ISPINFunctionDriver> drivers;
	
	
	public static ISPINFunctionDriver get(String predicateURI) {
		// The map is filled once, on first use, from the org.norvovik.spin.functionDrivers
		// extensions. Later calls only look up.
		if(drivers == null) {
			drivers = new HashMap<String,ISPINFunctionDriver>();
			GetExtensions.getClassExtensions("org.norvovik.spin.functionDrivers", new IFoundExtension<ISPINFunctionDriver>() {
				@Override
				public FoundReturnType foundExtension(ISPINFunctionDriver extension, IConfigurationElement element) {
					String predicate = element.getAttribute("predicate");
					// The key is the extension's "predicate" attribute. A later extension with the
					// same predicate replaces the earlier one.
					drivers.put(predicate, extension);
					return FoundReturnType.IncludeAndContinue;
				}
			});
		}
		return drivers.get(predicateURI);
	}
	

	/**
	 * Returns the driver for the first property of the function whose predicate has one, or null
	 * if none does. With several matches, the winner depends on statement order.
	 */
	public static ISPINFunctionDriver get(Function spinFunction) {
		StmtIterator it = spinFunction.listProperties();
		while(it.hasNext()) {
			Statement s = it.next();
			ISPINFunctionDriver driver = get(s.getPredicate().getURI());
			if(driver != null) {
				// Closed explicitly only when leaving early. A fully consumed iterator needs no
				// close.
				it.close();
				return driver;
			}
		}
		return null;
	}
}
