// Stand-in for the host workbench: reads extensions from the extension registry.
package org.norvovik.eclipsex.bundles;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.RegistryFactory;
import org.norvovik.eclipsex.bundles.IFoundExtension.FoundReturnType;
import org.norvovik.eclipsex.log.Log;

public class GetExtensions {

	/**
	 * Every class extension of the point.
	 */
	public static <T> List<T> getClassExtensions(String pointId) {
		return getClassExtensions(pointId, (extension, element) -> FoundReturnType.IncludeAndContinue);
	}
	
	
	/**
	 * Creates the class of each element contributed to the point and hands it to found.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> getClassExtensions(String pointId, IFoundExtension<T> found) {
		List<T> results = new ArrayList<T>();
		for(IConfigurationElement element : getElements(pointId)) {
			try {
				T extension = (T) element.createExecutableExtension("class");
				found.foundExtension(extension, element);
				results.add(extension);
			}
			catch(CoreException ex) {
				Log.logWarning(element.getContributor().getName(), "Could not create an extension of " + pointId, ex);
			}
		}
		return results;
	}
	
	
	/**
	 * The elements contributed to the point.
	 */
	public static IConfigurationElement[] getElements(String pointId) {
		return RegistryFactory.getRegistry().getConfigurationElementsFor(pointId);
	}
}
