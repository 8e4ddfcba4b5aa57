/*
 * Registers the SPIN services when the plugin is activated: an abstract-class check, thread-level
 * function and property-function registries layered over session registries, the SPRN functions
 * and SPIN modules, and a stylesheet library entry. The registries are set on the global ARQ
 * context, so they apply to ARQ queries run with that context. activate depends on
 * Activator.getContext(), which is only set after Activator.start.
 */
package org.norvovik.spin;

import com.hp.hpl.jena.query.ARQ;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.sparql.function.FunctionRegistry;
import com.hp.hpl.jena.sparql.pfunction.PropertyFunctionRegistry;

import java.net.URL;

import org.eclipse.core.runtime.FileLocator;
import org.norvovik.core.activator.IPluginActivator;
import org.norvovik.core.misc.library.Library;
import org.norvovik.core.model.AbstractClassCheckers;
import org.norvovik.core.model.IAbstractClassChecker;
import org.norvovik.jenax.model.RDFLiterals;
import org.norvovik.spin.arq.SPINThreadFunctionRegistry;
import org.norvovik.spin.arq.SPINThreadPropertyFunctionRegistry;
import org.norvovik.spin.modules.SPINModules;
import org.norvovik.spin.modules.SPINSessionFunctionRegistry;
import org.norvovik.spin.modules.SPINSessionPropertyFunctionRegistry;
import org.norvovik.spin.spr.sprn.SPRNTables;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

/**
 * An Activator for all services of the SPIN plugin.
 * 
 */
public class SPINPluginActivator implements IPluginActivator {
	
	
	public void activate() {
		
		AbstractClassCheckers.add(new IAbstractClassChecker() {
			// A class counts as abstract only when its model holds the SP vocabulary and the class
			// has spin:abstract with the literal true; otherwise the result is false.
			public boolean isAbstractClass(Resource cls) {
				if(SP.exists(cls.getModel())) {
					return cls.hasProperty(SPIN.abstract_, RDFLiterals.TRUE);
				}
				else {
					return false;
				}
			}
		});

		SPINSessionFunctionRegistry sessionFR = new SPINSessionFunctionRegistry();
		// The thread registry is built over the session registry passed to it.
		SPINThreadFunctionRegistry threadFR = new SPINThreadFunctionRegistry(sessionFR);
		FunctionRegistry.set(ARQ.getContext(), threadFR);
		
		SPINSessionPropertyFunctionRegistry sessionPFR = new SPINSessionPropertyFunctionRegistry();
		SPINThreadPropertyFunctionRegistry threadPFR = new SPINThreadPropertyFunctionRegistry(sessionPFR);
		PropertyFunctionRegistry.set(ARQ.getContext(), threadPFR);
		
		SPRNTables.initFunctions();
		SPINModules.populate();

		addLibraryEntry("/etc/spin.ui.css");
	}
	

	/**
	 * Resolves a bundle entry to a URL and adds it to the library under the name "SPIN". Spaces
	 * are escaped, so ".../my dir/etc/spin.ui.css" becomes ".../my%20dir/etc/spin.ui.css". Any
	 * exception is printed and swallowed, so activation goes on without the entry.
	 */
	private void addLibraryEntry(String fileName) {
		URL url = Activator.getContext().getBundle().getEntry(fileName);
		try {
			URL u = FileLocator.resolve(url);
			String path = u.toString().replaceAll(" ", "%20");
			Library.get().addEntry(path, "SPIN");
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
