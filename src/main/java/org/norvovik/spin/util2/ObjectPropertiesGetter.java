package org.norvovik.spin.util2;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.norvovik.spin.model.Command;
import org.norvovik.spin.model.Element;
import org.norvovik.spin.model.ElementGroup;
import org.norvovik.spin.model.Filter;
import org.norvovik.spin.model.Function;
import org.norvovik.spin.model.FunctionCall;
import org.norvovik.spin.model.Let;
import org.norvovik.spin.model.Query;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.SubQuery;
import org.norvovik.spin.model.TriplePattern;
import org.norvovik.spin.model.impl.SPINResourceImpl;
import org.norvovik.spin.system.SPINModuleRegistry;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

/**
 * Collects the properties that an element uses on ?this: the predicates of its triple patterns
 * with ?this as subject, also inside the bodies of the SPIN functions it calls with ?this (their
 * WHERE and the expressions of their result variables; a body already walked on the call chain is
 * not walked again).
 */
public class ObjectPropertiesGetter {

	private Map<String,RDFNode> bindings;

	private Element element;

	private Model model;

	private Set<Property> results = new HashSet<Property>();

	// The bodies being walked on the current call chain, so that a recursive function ends
	private Set<Command> walking = new HashSet<Command>();


	/**
	 * @param bindings  the values of variables by name while walking a called function's body
	 *                  (spin:_this for those bound to ?this), or null at the top
	 */
	public ObjectPropertiesGetter(Model model, Element element, Map<String,RDFNode> bindings) {
		this.model = model;
		this.element = element;
		this.bindings = bindings;
	}


	public Set<Property> getResults() {
		return results;
	}


	/*
	 * The value that the bindings give a variable, else the node itself.
	 */
	private RDFNode resolve(RDFNode node) {
		if(bindings != null && node instanceof Resource) {
			Statement s = ((Resource) node).getProperty(SP.varName);
			if(s != null && bindings.containsKey(s.getString())) {
				return bindings.get(s.getString());
			}
		}
		return node;
	}


	/*
	 * The spin:body of a function in the model, else that of the registered function of that URI.
	 */
	private static Command getBody(Resource function) {
		Command body = function.as(Function.class).getBody();
		if(body == null) {
			Function registered = SPINModuleRegistry.get().getFunction(function.getURI());
			return registered != null ? registered.getBody() : null;
		}
		return body;
	}


	public void run() {
		visit(element);
	}


	private void visit(RDFNode node) {
		if(node instanceof TriplePattern) {
			TriplePattern triple = (TriplePattern) node;
			RDFNode predicate = resolve(triple.getPredicate());
			if(SPIN._this.equals(resolve(triple.getSubject())) && predicate.isURIResource()) {
				results.add(model.getProperty(((Resource) predicate).getURI()));
			}
		}
		else if(node instanceof ElementGroup) {
			for(Element child : ((ElementGroup) node).getElements()) {
				visit(child);
			}
		}
		else if(node instanceof Filter) {
			visit(((Filter) node).getExpression());
		}
		else if(node instanceof Let) {
			visit(((Let) node).getExpression());
		}
		else if(node instanceof SubQuery) {
			visit(((SubQuery) node).getQuery().getWhere());
		}
		else if(node instanceof FunctionCall) {
			FunctionCall call = (FunctionCall) node;
			List<RDFNode> args = call.getArguments();
			Map<String,RDFNode> map = new HashMap<String,RDFNode>();
			for(int i = 0; i < args.size(); i++) {
				visit(args.get(i));
				map.put("arg" + (i + 1), resolve(args.get(i)));
			}
			Command body = getBody(call.getFunction());
			if(body instanceof Query && walking.add(body)) {
				ObjectPropertiesGetter getter = new ObjectPropertiesGetter(model, ((Query) body).getWhere(), map);
				getter.walking = walking;
				getter.run();
				for(RDFNode variable : SPINResourceImpl.getMembers(body.getPropertyResourceValue(SP.resultVariables))) {
					if(variable.isResource() && ((Resource) variable).hasProperty(SP.expression)) {
						getter.visit(SPINFactory.asExpression(((Resource) variable).getProperty(SP.expression).getObject()));
					}
				}
				results.addAll(getter.getResults());
				walking.remove(body);
			}
		}
	}
}
