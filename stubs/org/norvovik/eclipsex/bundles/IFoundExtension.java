// Stand-in for the host workbench: called for each extension that GetExtensions finds.
package org.norvovik.eclipsex.bundles;

import org.eclipse.core.runtime.IConfigurationElement;

public interface IFoundExtension<T> {
	
	enum FoundReturnType {
		IncludeAndContinue
	}
	

	FoundReturnType foundExtension(T extension, IConfigurationElement element);
}
