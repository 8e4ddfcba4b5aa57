/*
 * Resolves SPIN function and magic-property URIs to ARQ factories for one session. It looks in the
 * session model first and then in any extra models callers have added. One instance is stored as a
 * runtime object on the session model under a fixed key, so get returns the same instance for that
 * model after the first call. Factories that are found are cached per URI, and both caches are
 * emptied whenever the session's change engine reports an operation, done or undone.
 */
package org.norvovik.spin.modules;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.sparql.function.FunctionFactory;
import com.hp.hpl.jena.sparql.pfunction.PropertyFunctionFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.norvovik.core.change.AbstractChangeEngineListener;
import org.norvovik.core.change.ChangeOperation;
import org.norvovik.core.change.WeakChangeEngineListener;
import org.norvovik.core.session.ISession;
import org.norvovik.spin.arq.SPINARQFunction;
import org.norvovik.spin.arq.SPINARQPFunction;
import org.norvovik.spin.model.Function;
import org.norvovik.spin.util.JenaUtil;
import org.norvovik.spin.vocabulary.SPIN;

public class SessionSPINFunctions extends AbstractChangeEngineListener {
	
	/**
	 * Filled only inside getFunctionFactoryFromModel, so a URI that resolves to nothing is not
	 * remembered and is searched again on every call.
	 */
	private Map<String,FunctionFactory> functionsCache = new HashMap<String,FunctionFactory>();
	
	private Map<String, PropertyFunctionFactory> pfunctionsCache = new HashMap<String, PropertyFunctionFactory>();
	
	private static final String KEY = "SessionSPINFunctions";
	
	// The extra non-session models containing functions
	private Set<Model> extraModels = new HashSet<Model>();
	
	private ISession session;

	
	SessionSPINFunctions(ISession session) {
		this.session = session;
		WeakChangeEngineListener.register(session, this);
		// This is what lets get find the instance again; without it, each get would build and
		// register a new listener.
		session.getModel().setRuntimeObject(KEY, this);
	}
	
	
	public void addExtraModel(Model model) {
		extraModels.add(model);
	}
	
	
	@Override
	public void changeOperationPerformed(ChangeOperation operation, boolean undone) {
		// Any change may add, edit or remove function definitions, so every cached factory is
		// dropped, not just the affected ones.
		functionsCache.clear();
		pfunctionsCache.clear();
	}
	
	
	public static SessionSPINFunctions get(ISession session) {
		SessionSPINFunctions f = (SessionSPINFunctions)session.getModel().getRuntimeObject(KEY);
		if(f == null) {
			f = new SessionSPINFunctions(session);
		}
		return f;
	}
	

	/**
	 * Searches the cache, then the session model, then the extra models in HashSet iteration
	 * order; the first model that yields a factory wins, and null means none did.
	 */
	FunctionFactory getFunctionFactory(String uri) {
		FunctionFactory old = functionsCache.get(uri);
		if(old != null) {
			return old;
		}
		Model model = session.getModel();
		FunctionFactory f = getFunctionFactoryFromModel(uri, model);
		if(f != null) {
			return f;
		}
		for(Model extraModel : extraModels) {
			FunctionFactory extraFactory = getFunctionFactoryFromModel(uri, extraModel);
			if(extraFactory != null) {
				return extraFactory;
			}
		}
		return null;
	}
	
	
	private FunctionFactory getFunctionFactoryFromModel(String uri, Model model) {
		Function spinFunction = model.getResource(uri).as(Function.class);
		if(JenaUtil.hasIndirectType(spinFunction, SPIN.Function.inModel(spinFunction.getModel()))) {
			// A function with a spin:body becomes a query-backed SPINARQFunction; otherwise a
			// matching driver builds the factory, and with no driver the result is null.
			if(spinFunction.hasProperty(SPIN.body)) {
				SPINARQFunction arqFunction = new SPINARQFunction(spinFunction);
				functionsCache.put(uri, arqFunction);
				return arqFunction;
			}
			else {
				ISPINFunctionDriver driver = SPINFunctionDrivers.get(spinFunction);
				if(driver != null) {
					FunctionFactory factory = driver.create(spinFunction);
					functionsCache.put(uri, factory);
					return factory;
				}
			}
		}
		return null;
	}
	
	
	PropertyFunctionFactory getPFunctionFactory(String uri) {
		PropertyFunctionFactory old = pfunctionsCache.get(uri);
		if(old != null) {
			return old;
		}
		Model model = session.getModel();
		PropertyFunctionFactory f = getPFunctionFactoryFromModel(uri, model);
		if( f != null ) {
			return f;
		}
		for(Model extraModel : extraModels) {
			PropertyFunctionFactory extraFactory = getPFunctionFactoryFromModel(uri, extraModel);
			if(extraFactory != null) {
				return extraFactory;
			}
		}
		return null;
	}
	
	
	private PropertyFunctionFactory getPFunctionFactoryFromModel(String uri, Model model) {
		Function spinFunction = model.getResource(uri).as(Function.class);
		// Magic properties need a spin:body; unlike functions, there is no driver fallback here.
		if(JenaUtil.hasIndirectType(spinFunction, SPIN.MagicProperty.inModel(spinFunction.getModel()) )) {
			if(spinFunction.hasProperty(SPIN.body)) {
				SPINARQPFunction arqFunction = new SPINARQPFunction(spinFunction);
				pfunctionsCache.put(uri, arqFunction);
				return arqFunction;
			}
		}
		return null;
	}
	
	
	public void removeExtraModel(Model model) {
		extraModels.remove(model);
	}
}
