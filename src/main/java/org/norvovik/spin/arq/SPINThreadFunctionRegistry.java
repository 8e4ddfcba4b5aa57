package org.norvovik.spin.arq;

import com.hp.hpl.jena.sparql.function.FunctionFactory;
import com.hp.hpl.jena.sparql.function.FunctionRegistry;

/**
 * A FunctionRegistry over another one, set in ARQ's global context. Functions put into it win;
 * for all other URIs the wrapped registry answers.
 */
public class SPINThreadFunctionRegistry extends FunctionRegistry {
	
	private FunctionRegistry base;
	
	
	public SPINThreadFunctionRegistry(FunctionRegistry base) {
		this.base = base;
	}
	

	@Override
	public FunctionFactory get(String uri) {
		FunctionFactory f = super.get(uri);
		if(f != null) {
			return f;
		}
		else {
			return base.get(uri);
		}
	}
	

	@Override
	public boolean isRegistered(String uri) {
		return super.isRegistered(uri) || base.isRegistered(uri);
	}
}
