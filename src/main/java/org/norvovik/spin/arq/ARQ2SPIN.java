/*
 * Builds SPIN RDF for ARQ query, update and expression objects inside the target model and returns
 * the created resources. createQuery and createUpdate clear the node cache and, for queries, may
 * copy prefixes first. They then descend recursively: queries through their clauses into element
 * lists, and elements into triples, paths, filters and nested groups. Expressions become blank
 * nodes for function calls. Every variable and blank node passes through node(), which keeps one
 * resource per ARQ node for the current conversion, so repeated occurrences share a resource.
 * createExpression does not clear that cache, so a direct call reuses the mapping left by the
 * previous conversion.
 */
package org.norvovik.spin.arq;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Triple;
import com.hp.hpl.jena.query.SortCondition;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.sparql.core.TriplePath;
import com.hp.hpl.jena.sparql.core.Var;
import com.hp.hpl.jena.sparql.core.VarExprList;
import com.hp.hpl.jena.sparql.expr.E_Aggregator;
import com.hp.hpl.jena.sparql.expr.Expr;
import com.hp.hpl.jena.sparql.expr.ExprFunction;
import com.hp.hpl.jena.sparql.expr.ExprFunctionOp;
import com.hp.hpl.jena.sparql.expr.ExprVar;
import com.hp.hpl.jena.sparql.expr.NodeValue;
import com.hp.hpl.jena.sparql.expr.aggregate.Aggregator;
import com.hp.hpl.jena.sparql.modify.op.GraphMgt;
import com.hp.hpl.jena.sparql.modify.op.GraphUpdate1;
import com.hp.hpl.jena.sparql.modify.op.GraphUpdateN;
import com.hp.hpl.jena.sparql.modify.op.Update;
import com.hp.hpl.jena.sparql.modify.op.UpdateClear;
import com.hp.hpl.jena.sparql.modify.op.UpdateCreate;
import com.hp.hpl.jena.sparql.modify.op.UpdateData;
import com.hp.hpl.jena.sparql.modify.op.UpdateInsert;
import com.hp.hpl.jena.sparql.modify.op.UpdateInsertData;
import com.hp.hpl.jena.sparql.modify.op.UpdateLoad;
import com.hp.hpl.jena.sparql.modify.op.UpdateModify;
import com.hp.hpl.jena.sparql.modify.op.UpdateModifyBase;
import com.hp.hpl.jena.sparql.path.P_Inverse;
import com.hp.hpl.jena.sparql.path.P_Link;
import com.hp.hpl.jena.sparql.path.P_Mod;
import com.hp.hpl.jena.sparql.path.P_NegPropSet;
import com.hp.hpl.jena.sparql.path.P_Path0;
import com.hp.hpl.jena.sparql.path.P_Path2;
import com.hp.hpl.jena.sparql.path.P_ReverseLink;
import com.hp.hpl.jena.sparql.path.P_Seq;
import com.hp.hpl.jena.sparql.path.Path;
import com.hp.hpl.jena.sparql.syntax.Element;
import com.hp.hpl.jena.sparql.syntax.ElementAssign;
import com.hp.hpl.jena.sparql.syntax.ElementExists;
import com.hp.hpl.jena.sparql.syntax.ElementFilter;
import com.hp.hpl.jena.sparql.syntax.ElementGroup;
import com.hp.hpl.jena.sparql.syntax.ElementMinus;
import com.hp.hpl.jena.sparql.syntax.ElementNamedGraph;
import com.hp.hpl.jena.sparql.syntax.ElementNotExists;
import com.hp.hpl.jena.sparql.syntax.ElementOptional;
import com.hp.hpl.jena.sparql.syntax.ElementPathBlock;
import com.hp.hpl.jena.sparql.syntax.ElementService;
import com.hp.hpl.jena.sparql.syntax.ElementSubQuery;
import com.hp.hpl.jena.sparql.syntax.ElementTriplesBlock;
import com.hp.hpl.jena.sparql.syntax.ElementUnion;
import com.hp.hpl.jena.sparql.syntax.Template;
import com.hp.hpl.jena.sparql.syntax.TemplateGroup;
import com.hp.hpl.jena.sparql.syntax.TemplateTriple;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.norvovik.spin.model.Query;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.system.ExtraPrefixes;
import org.norvovik.spin.system.SPINPreferences;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

/**
 * Converts ARQ queries, updates and expressions into SPIN RDF in a given model.
 * 
 * Path modifiers become sp:ModPath with sp:modMin and sp:modMax as ARQ's P_Mod holds them,
 * except that an unbounded maximum is -1: * is (0, -1), + is (1, -1), ? is (0, 1), {n,} is
 * (n, -1) and {n,m} is (n, m).
 */
public class ARQ2SPIN {

	/**
	 * Target model: every resource and list created by a conversion is added here, and query
	 * prefixes are copied into it.
	 */
	private Model model;

	private boolean addPrefixes;

	/**
	 * Maps each ARQ variable or blank node to the resource made for it. It is cleared at the start
	 * of createQuery and createUpdate, so resources are shared within one conversion, including
	 * its sub-queries, but not across conversions.
	 */
	private Map<Node,Resource> nodes = new HashMap<Node,Resource>();


	/**
	 * Copies the prefixes of the converted queries into the model.
	 */
	public ARQ2SPIN(Model model) {
		// Prefix copying is on by default.
		this(model, true);
	}


	/**
	 * @param addPrefixes  whether the prefixes of converted queries are copied into the model
	 *                     (those that the model lacks, except the extra prefixes)
	 */
	public ARQ2SPIN(Model model, boolean addPrefixes) {
		this.model = model;
		this.addPrefixes = addPrefixes;
	}


	/**
	 * @param uri  the URI of the new query resource, or null for a blank node
	 */
	public Query createQuery(com.hp.hpl.jena.query.Query arq, String uri) {
		// Starts a fresh conversion, so variable resources of a previous query are not reused.
		nodes.clear();
		if(addPrefixes) {
			Map<String,String> map = arq.getPrefixMapping().getNsPrefixMap();
			for(String prefix : map.keySet()) {
				String ns = map.get(prefix);
				// A prefix is copied only when the model has no binding for it and its namespace
				// differs from the extra prefix of that name. A prefix the model already binds,
				// even to another namespace, is left as it is.
				if(model.getNsPrefixURI(prefix) == null && !ns.equals(ExtraPrefixes.getExtraPrefixes().get(prefix))) {
					model.setNsPrefix(prefix, ns);
				}
			}
		}
		return SPINFactory.asQuery(query(arq, uri));
	}


	/**
	 * @param uri  the URI of the new update resource, or null for a blank node
	 */
	public org.norvovik.spin.model.update.Update createUpdate(Update arq, String uri) {
		// As in createQuery, variable resources start fresh for each update.
		nodes.clear();
		Resource update;
		if(arq instanceof UpdateModifyBase) {
			UpdateModifyBase m = (UpdateModifyBase) arq;
			// UpdateModify becomes sp:Modify, UpdateInsert sp:Insert, and any other
			// UpdateModifyBase sp:Delete. Delete templates, insert templates and the WHERE pattern
			// are each added only when present.
			update = model.createResource(uri, arq instanceof UpdateModify ? SP.Modify : arq instanceof UpdateInsert ? SP.Insert : SP.Delete);
			if(m.getDeletes() != null) {
				update.addProperty(SP.deletePattern, templates(m.getDeletes()));
			}
			if(m.getInserts() != null) {
				update.addProperty(SP.insertPattern, templates(m.getInserts()));
			}
			if(m.getElement() != null) {
				update.addProperty(SP.where, elements(m.getElement()));
			}
		}
		else if(arq instanceof UpdateData) {
			update = model.createResource(uri, arq instanceof UpdateInsertData ? SP.InsertData : SP.DeleteData);
			List<RDFNode> triples = new ArrayList<RDFNode>();
			// Every triple of the data graph is matched with wildcards, so the sp:data list holds
			// all of them, in the graph's iteration order.
			for(Iterator<?> it = ((UpdateData) arq).getData().find(Node.ANY, Node.ANY, Node.ANY); it.hasNext(); ) {
				triples.add(triple((Triple) it.next()));
			}
			update.addProperty(SP.data, model.createList(triples.iterator()));
		}
		else if(arq instanceof GraphMgt) {
			// UpdateCreate becomes sp:Create and any other GraphMgt sp:Drop; sp:silent is written
			// only when true.
			update = model.createResource(uri, arq instanceof UpdateCreate ? SP.Create : SP.Drop);
			update.addProperty(SP.graphIRI, node(((GraphMgt) arq).getIRI()));
			if(((GraphMgt) arq).isSilent()) {
				update.addLiteral(SP.silent, true);
			}
		}
		else {
			// Every remaining update is cast to GraphUpdate1. UpdateClear becomes sp:Clear and
			// anything else sp:Load, with one sp:document per load IRI.
			update = model.createResource(uri, arq instanceof UpdateClear ? SP.Clear : SP.Load);
			if(((GraphUpdate1) arq).hasGraphName()) {
				update.addProperty(SP.graphIRI, node(((GraphUpdate1) arq).getGraphName()));
			}
			if(arq instanceof UpdateLoad) {
				for(String document : ((UpdateLoad) arq).getLoadIRIs()) {
					update.addProperty(SP.document, model.createResource(document));
				}
			}
		}
		// Runs after the type-specific branches, so the graph names of a GraphUpdateN are added
		// whichever resource type was chosen above.
		if(arq instanceof GraphUpdateN) {
			for(Node graph : ((GraphUpdateN) arq).getGraphNames()) {
				update.addProperty(SP.graphIRI, node(graph));
			}
		}
		return SPINFactory.asUpdate(update);
	}


	/**
	 * Converts an expression into SPIN RDF: a variable, literal, IRI or a new blank node.
	 */
	public RDFNode createExpression(Expr expr) {
		// Aggregates, variables and constants are handled first; any other expression is cast to
		// ExprFunction.
		if(expr instanceof E_Aggregator) {
			return aggregation(((E_Aggregator) expr).getAggregator());
		}
		else if(expr instanceof ExprVar) {
			return node(expr.asVar());
		}
		else if(expr instanceof NodeValue) {
			return node(((NodeValue) expr).asNode());
		}
		ExprFunction function = (ExprFunction) expr;
		String symbol = function.getFunctionSymbol().getSymbol();
		if(function instanceof ExprFunctionOp) {
			// EXISTS and NOT EXISTS carry a graph pattern instead of arguments; any symbol other
			// than "exists" gives sp:NotExists.
			return group("exists".equals(symbol) ? SP.Exists : SP.NotExists, ((ExprFunctionOp) function).getElement());
		}
		String iri = function.getFunctionIRI();
		// Without a function IRI the call is a built-in operator, named in the SP namespace by its
		// symbol, with "div" renamed to "divide" and "notin" to "notIn".
		if(iri == null) {
			iri = SP.NS + ("div".equals(symbol) ? "divide" : "notin".equals(symbol) ? "notIn" : symbol);
		}
		// A new blank node whose rdf:type is the function resource.
		Resource call = model.createResource(model.createResource(iri));
		int i = 1;
		// Argument properties are numbered from 1 over the non-null arguments only: arguments (a,
		// null, b) become sp:arg1 a and sp:arg2 b.
		for(Expr arg : function.getArgs()) {
			if(arg != null) {
				call.addProperty(model.createProperty(SP.NS + "arg" + i++), createExpression(arg));
			}
		}
		return call;
	}


	/**
	 * Creates the query resource typed by its form and adds the parts of that form, then the
	 * clauses common to all forms in a fixed order; a null uri makes a blank node.
	 */
	private Resource query(com.hp.hpl.jena.query.Query arq, String uri) {
		Resource query;
		if(arq.isSelectType()) {
			query = model.createResource(uri, SP.Select);
			// SELECT * gets no sp:resultVariables at all.
			if(!arq.isQueryResultStar()) {
				query.addProperty(SP.resultVariables, expressions(arq.getProject()));
			}
			if(arq.isDistinct()) {
				query.addLiteral(SP.distinct, true);
			}
			if(arq.isReduced()) {
				query.addLiteral(SP.reduced, true);
			}
		}
		else if(arq.isAskType()) {
			query = model.createResource(uri, SP.Ask);
		}
		else if(arq.isConstructType()) {
			query = model.createResource(uri, SP.Construct);
			query.addProperty(SP.templates, templates(arq.getConstructTemplate()));
		}
		else {
			query = model.createResource(uri, SP.Describe);
			// Projected variables come first in sp:resultNodes, then the listed URIs; DESCRIBE *
			// gets no list.
			if(!arq.isQueryResultStar()) {
				List<RDFNode> members = new ArrayList<RDFNode>();
				for(Var var : arq.getProject().getVars()) {
					members.add(node(var));
				}
				for(Node node : arq.getResultURIs()) {
					members.add(node(node));
				}
				query.addProperty(SP.resultNodes, model.createList(members.iterator()));
			}
		}
		for(String graph : arq.getGraphURIs()) {
			query.addProperty(SP.from, model.createResource(graph));
		}
		for(String graph : arq.getNamedGraphURIs()) {
			query.addProperty(SP.fromNamed, model.createResource(graph));
		}
		// A query without a WHERE pattern gets no sp:where.
		if(arq.getQueryPattern() != null) {
			query.addProperty(SP.where, elements(arq.getQueryPattern()));
		}
		if(arq.hasGroupBy()) {
			query.addProperty(SP.groupBy, expressions(arq.getGroupBy()));
		}
		if(arq.hasHaving()) {
			List<RDFNode> members = new ArrayList<RDFNode>();
			for(Expr expr : arq.getHavingExprs()) {
				members.add(createExpression(expr));
			}
			query.addProperty(SP.having, model.createList(members.iterator()));
		}
		if(arq.hasOrderBy()) {
			List<RDFNode> members = new ArrayList<RDFNode>();
			for(SortCondition condition : arq.getOrderBy()) {
				RDFNode expr = createExpression(condition.getExpression());
				// Conditions without an explicit direction go into the list as bare expressions;
				// ASC and DESC wrap the expression in an sp:Asc or sp:Desc blank node.
				if(condition.getDirection() == com.hp.hpl.jena.query.Query.ORDER_DEFAULT) {
					members.add(expr);
				}
				else {
					Resource type = condition.getDirection() == com.hp.hpl.jena.query.Query.ORDER_ASCENDING ? SP.Asc : SP.Desc;
					members.add(model.createResource(type).addProperty(SP.expression, expr));
				}
			}
			query.addProperty(SP.orderBy, model.createList(members.iterator()));
		}
		if(arq.hasLimit()) {
			// LIMIT and OFFSET are written as long typed literals.
			query.addLiteral(SP.limit, arq.getLimit());
		}
		if(arq.hasOffset()) {
			query.addLiteral(SP.offset, arq.getOffset());
		}
		return query;
	}


	/**
	 * The members of a projection or GROUP BY: variables, (expr AS ?var) as an sp:Variable
	 * with sp:expression, and expressions without a name as themselves.
	 */
	private RDFNode expressions(VarExprList list) {
		List<RDFNode> members = new ArrayList<RDFNode>();
		for(Var var : list.getVars()) {
			Expr expr = list.getExpr(var);
			// A plain projected variable maps through node(), so it is the same resource as that
			// variable in the WHERE pattern.
			if(expr == null) {
				members.add(node(var));
			}
			else if(var.isNamedVar()) {
				// (expr AS ?x) becomes a fresh sp:Variable blank node holding the name and the
				// expression; it is not stored in the node cache.
				members.add(model.createResource(SP.Variable).
						addProperty(SP.varName, model.createTypedLiteral(var.getName())).
						addProperty(SP.expression, createExpression(expr)));
			}
			else {
				// An unnamed variable with an expression contributes the expression alone.
				members.add(createExpression(expr));
			}
		}
		return model.createList(members.iterator());
	}


	/**
	 * An ElementList: the members of a group, or the element itself if it is no group.
	 */
	private Resource elements(Element element) {
		List<RDFNode> members = new ArrayList<RDFNode>();
		if(element instanceof ElementGroup) {
			for(Element member : ((ElementGroup) element).getElements()) {
				addElement(member, members);
			}
		}
		else {
			addElement(element, members);
			// For a lone sub-query, addElement already produced a one-member list, so that list is
			// returned instead of being wrapped again: the result is ( [sp:SubQuery] ), not ( (
			// [sp:SubQuery] ) ).
			if(element instanceof ElementSubQuery) {
				return (Resource) members.get(0);
			}
		}
		return model.createList(members.iterator());
	}


	private void addElement(Element element, List<RDFNode> members) {
		if(element instanceof ElementPathBlock) {
			for(TriplePath path : ((ElementPathBlock) element).getPattern()) {
				// Simple triples become plain triple nodes; a pattern with a non-trivial property
				// path becomes an sp:TriplePath with the converted path.
				if(path.isTriple()) {
					members.add(triple(path.asTriple()));
				}
				else {
					Resource triplePath = model.createResource(SP.TriplePath);
					triplePath.addProperty(SP.subject, node(path.getSubject()));
					triplePath.addProperty(SP.path, path(path.getPath()));
					triplePath.addProperty(SP.object, node(path.getObject()));
					members.add(triplePath);
				}
			}
		}
		else if(element instanceof ElementTriplesBlock) {
			for(Triple triple : ((ElementTriplesBlock) element).getPattern()) {
				members.add(triple(triple));
			}
		}
		else if(element instanceof ElementGroup) {
			// A nested group becomes a nested list member.
			members.add(elements(element));
		}
		else if(element instanceof ElementFilter) {
			members.add(model.createResource(SP.Filter).addProperty(SP.expression, createExpression(((ElementFilter) element).getExpr())));
		}
		else if(element instanceof ElementOptional) {
			members.add(group(SP.Optional, ((ElementOptional) element).getOptionalElement()));
		}
		else if(element instanceof ElementMinus) {
			members.add(group(SP.Minus, ((ElementMinus) element).getMinusElement()));
		}
		else if(element instanceof ElementExists) {
			members.add(group(SP.Exists, ((ElementExists) element).getElement()));
		}
		else if(element instanceof ElementNotExists) {
			members.add(group(SP.NotExists, ((ElementNotExists) element).getElement()));
		}
		else if(element instanceof ElementNamedGraph) {
			ElementNamedGraph graph = (ElementNamedGraph) element;
			// The graph name, like the service node below, goes through node(), so a variable
			// there shares the resource of the same variable inside the pattern.
			members.add(group(SP.NamedGraph, graph.getElement()).addProperty(SP.graphNameNode, node(graph.getGraphNameNode())));
		}
		else if(element instanceof ElementService) {
			ElementService service = (ElementService) element;
			members.add(group(SP.Service, service.getElement()).addProperty(SP.serviceURI, node(service.getServiceNode())));
		}
		else if(element instanceof ElementUnion) {
			List<RDFNode> branches = new ArrayList<RDFNode>();
			// Each branch becomes its own element list, even when it holds a single element.
			for(Element branch : ((ElementUnion) element).getElements()) {
				branches.add(elements(branch));
			}
			members.add(model.createResource(SP.Union).addProperty(SP.elements, model.createList(branches.iterator())));
		}
		else if(element instanceof ElementAssign) {
			ElementAssign assign = (ElementAssign) element;
			members.add(model.createResource(SP.Let).
					addProperty(SP.variable, node(assign.getVar())).
					addProperty(SP.expression, createExpression(assign.getExpr())));
		}
		else if(element instanceof ElementSubQuery) {
			// { SELECT ... } is a group of its own
			Resource subQuery = model.createResource(SP.SubQuery).addProperty(SP.query, query(((ElementSubQuery) element).getQuery(), null));
			// query() gets a null uri here, so the sub-query is a blank node. It also shares the
			// node cache, so its variables are the same resources as the outer query's.
			members.add(model.createList(new RDFNode[] { subQuery }));
		}
		else {
			// Any element type not matched above aborts the whole conversion.
			throw new IllegalArgumentException("Unsupported element " + element);
		}
	}


	/**
	 * Shared by OPTIONAL, MINUS, EXISTS, NOT EXISTS, GRAPH and SERVICE: a typed blank node whose
	 * sp:elements is the element list of the inner pattern.
	 */
	private Resource group(Resource type, Element element) {
		return model.createResource(type).addProperty(SP.elements, elements(element));
	}


	private RDFNode path(Path path) {
		// A single predicate link is written as the predicate itself, with no wrapper.
		if(path instanceof P_Link) {
			return node(((P_Link) path).getNode());
		}
		else if(path instanceof P_ReverseLink) {
			return model.createResource(SP.ReversePath).addProperty(SP.subPath, node(((P_ReverseLink) path).getNode()));
		}
		else if(path instanceof P_Inverse) {
			// The inverse wraps the converted sub-path, whereas a reverse link wraps its node
			// directly.
			return model.createResource(SP.ReversePath).addProperty(SP.subPath, path(((P_Inverse) path).getSubPath()));
		}
		else if(path instanceof P_Path2) {
			P_Path2 path2 = (P_Path2) path;
			// P_Seq becomes sp:SeqPath and any other binary path sp:AltPath.
			return model.createResource(path instanceof P_Seq ? SP.SeqPath : SP.AltPath).
					addProperty(SP.path1, path(path2.getLeft())).
					addProperty(SP.path2, path(path2.getRight()));
		}
		else if(path instanceof P_Mod) {
			P_Mod mod = (P_Mod) path;
			return model.createResource(SP.ModPath).
					addProperty(SP.subPath, path(mod.getSubPath())).
					addLiteral(SP.modMin, mod.getMin()).
					addLiteral(SP.modMax, mod.getMax() == P_Mod.INF ? -1L : mod.getMax());
		}
		// Every other path is cast to P_NegPropSet, and its members are converted one by one into
		// the sp:elements list.
		List<RDFNode> members = new ArrayList<RDFNode>();
		for(P_Path0 member : ((P_NegPropSet) path).getNodes()) {
			members.add(path(member));
		}
		return model.createResource(SP.NegPropSet).addProperty(SP.elements, model.createList(members.iterator()));
	}


	/**
	 * Flattens a template, however deeply grouped, into one list of triples in depth-first order.
	 */
	private RDFNode templates(Template template) {
		List<RDFNode> members = new ArrayList<RDFNode>();
		addTemplates(template, members);
		return model.createList(members.iterator());
	}


	private void addTemplates(Template template, List<RDFNode> members) {
		if(template instanceof TemplateTriple) {
			members.add(triple(((TemplateTriple) template).getTriple()));
		}
		else {
			// Anything that is not a TemplateTriple is cast to TemplateGroup.
			for(Template member : ((TemplateGroup) template).getTemplates()) {
				addTemplates(member, members);
			}
		}
	}


	private Resource triple(Triple triple) {
		// Each triple is an untyped blank node with sp:subject, sp:predicate and sp:object.
		return model.createResource().
				addProperty(SP.subject, node(triple.getSubject())).
				addProperty(SP.predicate, node(triple.getPredicate())).
				addProperty(SP.object, node(triple.getObject()));
	}


	/**
	 * Variables become sp:Variables (one per name and conversion, ?this is spin:_this, an
	 * existing URI variable is reused if the preferences say so), blank nodes and blank node
	 * variables plain blank nodes, other nodes themselves.
	 */
	private RDFNode node(Node node) {
		// IRIs and literals are not cached, because asRDFNode yields the same RDF node for them
		// each time.
		if(!node.isVariable() && !node.isBlank()) {
			return model.asRDFNode(node);
		}
		Resource resource = nodes.get(node);
		if(resource == null) {
			String name = node.isVariable() ? node.getName() : null;
			// Blank nodes and blank-node variables each get a fresh blank resource, reused only
			// for later occurrences of the same ARQ node.
			if(node.isBlank() || Var.isBlankNodeVar(node)) {
				resource = model.createResource();
			}
			else if("this".equals(name)) {
				resource = SPIN._this.inModel(model);
			}
			else {
				// With URI variables enabled, the model is scanned for URI resources whose
				// sp:varName equals the name; if several match, the last one listed wins.
				if(SPINPreferences.get().isCreateURIVariables()) {
					for(Statement s : model.listStatements(null, SP.varName, (RDFNode) null).toList()) {
						if(s.getSubject().isURIResource() && name.equals(s.getString())) {
							resource = s.getSubject();
						}
					}
				}
				if(resource == null) {
					resource = SPINFactory.createVariable(model, name);
				}
			}
			// Cached, so later occurrences of the same node in this conversion return this
			// resource.
			nodes.put(node, resource);
		}
		return resource;
	}


	private Resource aggregation(Aggregator aggregator) {
		String name = aggregator.getClass().getSimpleName();
		// The SP local name is the class's simple name without its first three characters and with
		// "Distinct" and "Var" removed. For example, a class named AggCountVarDistinct gives
		// sp:Count with sp:distinct true.
		Resource result = model.createResource(model.createResource(SP.NS + name.substring(3).replace("Distinct", "").replace("Var", "")));
		if(name.endsWith("Distinct")) {
			result.addLiteral(SP.distinct, true);
		}
		// expr and separatorSeen are read by reflection; a null from getField, whether the field
		// is absent or unset, leaves the property out.
		Expr expr = (Expr) getField(aggregator, "expr");
		if(expr != null) {
			result.addProperty(SP.expression, createExpression(expr));
		}
		String separator = (String) getField(aggregator, "separatorSeen");
		if(separator != null) {
			result.addProperty(SP.separator, model.createTypedLiteral(separator));
		}
		return result;
	}


	/**
	 * Reads a field of an ARQ aggregator: ARQ 2.8.5 has no public getters for them.
	 */
	private static Object getField(Object object, String name) {
		// Walks from the object's class up through its superclasses, so fields declared in a
		// parent class are found; returns null if no class declares the name.
		for(Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(object);
			}
			catch(NoSuchFieldException ex) {
			}
			catch(IllegalAccessException ex) {
				// A failure to read the field after setAccessible is rethrown unchecked.
				throw new RuntimeException(ex);
			}
		}
		return null;
	}
}
