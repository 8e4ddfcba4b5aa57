/*
 * Extends the ARQ function registry with a fallback to the current session's SPIN functions. The
 * constructor copies each entry of the registry installed at that moment; get answers from those
 * copies first and, only on a miss, asks the session's SessionSPINFunctions, provided a session
 * exists and its model has the SP vocabulary.
 */
package org.norvovik.spin.modules;

import com.hp.hpl.jena.sparql.function.FunctionFactory;
import com.hp.hpl.jena.sparql.function.FunctionRegistry;

import java.util.Iterator;

import org.norvovik.core.TB;
import org.norvovik.core.session.ISession;
import org.norvovik.spin.vocabulary.SP;

/**
 * A NorvoVik-specific FunctionRegistry that taps into the current
 * session sensitive SPIN modules if existing.
 * 
 * @see SessionSPINFunctions
 */
public class SPINSessionFunctionRegistry extends FunctionRegistry {

	/**
	 * Entries added to the old registry after construction are not seen here.
	 */
	public SPINSessionFunctionRegistry() {
		FunctionRegistry old = FunctionRegistry.get();  // Currently registered functions
		Iterator<String> uris = old.keys();
		while(uris.hasNext()) {
			String uri = uris.next();
			FunctionFactory ff = old.get(uri);
			put(uri, ff);
		}
	}

	
	@Override
	public FunctionFactory get(String uri) {
		FunctionFactory f = super.get(uri);
		if(f != null) {
			return f;
		}
		else {
			ISession session = TB.getSession();
			if(session != null && SP.exists(session.getModel())) {
				SessionSPINFunctions functions = SessionSPINFunctions.get(session);
				return functions.getFunctionFactory(uri);
			}
			else {
				return null;
			}
		}
	}
}
