package org.norvovik.spin.arq;

import com.hp.hpl.jena.sparql.pfunction.PropertyFunctionFactory;
import com.hp.hpl.jena.sparql.pfunction.PropertyFunctionRegistry;

/**
 * A PropertyFunctionRegistry over another one, set in ARQ's global context. Property functions
 * put into it win; for all other URIs the wrapped registry answers.
 */
public class SPINThreadPropertyFunctionRegistry extends PropertyFunctionRegistry {
	
	private PropertyFunctionRegistry base;
	
	
	public SPINThreadPropertyFunctionRegistry(PropertyFunctionRegistry base) {
		this.base = base;
	}
	

	@Override
	public PropertyFunctionFactory get(String uri) {
		PropertyFunctionFactory f = super.get(uri);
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
	

	@Override
	public boolean manages(String uri) {
		return super.manages(uri) || base.manages(uri);
	}
}
