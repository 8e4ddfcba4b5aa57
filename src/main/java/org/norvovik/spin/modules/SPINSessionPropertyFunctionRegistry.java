/*
 * Extends the ARQ property function registry with a fallback to the current session's SPIN
 * functions. The constructor copies every entry of the registry installed at that moment. get
 * answers from those copies first and, on a miss, asks the session's SessionSPINFunctions when a
 * session exists and its model has the SP vocabulary; null otherwise.
 */
package org.norvovik.spin.modules;

import com.hp.hpl.jena.sparql.pfunction.PropertyFunctionFactory;
import com.hp.hpl.jena.sparql.pfunction.PropertyFunctionRegistry;

import java.util.Iterator;

import org.norvovik.core.TB;
import org.norvovik.core.session.ISession;
import org.norvovik.spin.vocabulary.SP;

/**
 * A NorvoVik-specific PropertyFunctionRegistry that taps into the current
 * session sensitive SPIN modules if existing.
 * 
 * @see SessionSPINFunctions
 */
public class SPINSessionPropertyFunctionRegistry extends PropertyFunctionRegistry {

	public SPINSessionPropertyFunctionRegistry() {
		PropertyFunctionRegistry old = PropertyFunctionRegistry.get();  // Currently registered property functions
		Iterator<String> uris = old.keys();
		while(uris.hasNext()) {
			String uri = uris.next();
			PropertyFunctionFactory ff = old.get(uri);
			put(uri, ff);
		}
	}

	
	@Override
	public PropertyFunctionFactory get(String uri) {
		PropertyFunctionFactory f = super.get(uri);
		if(f != null) {
			return f;
		}
		else {
			ISession session = TB.getSession();
			if(session != null && SP.exists(session.getModel())) {
				SessionSPINFunctions functions = SessionSPINFunctions.get(session);
				return functions.getPFunctionFactory(uri);
			}
			else {
				return null;
			}
		}
	}
	
	
	/**
	 * Also counts a URI as managed when only the session's SPIN functions know it, by running the
	 * same lookup as get.
	 */
	@Override
	public boolean manages(String uri) {
		if(super.manages(uri)) {
			return true;
		}
		else {
			PropertyFunctionFactory pff = get(uri);
			if(pff != null) {
				return true;
			}
			else {
				return false;
			}
		}
	}
}
