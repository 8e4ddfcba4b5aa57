/*
 * Maps SPIN type IRIs to the interfaces their nodes are viewed as, and uses that table to turn
 * resources into commands, queries, updates, elements and expressions. Commands, queries and
 * updates take the first rdf:type that fits. Elements also accept RDF lists and untyped triple
 * patterns. Expressions turn typed blank nodes into calls. The create methods add new blank nodes
 * (or spin:_this) carrying the triples that these views and the as-methods read back.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.HashMap;
import java.util.Map;

import org.norvovik.spin.model.update.Clear;
import org.norvovik.spin.model.update.Create;
import org.norvovik.spin.model.update.Delete;
import org.norvovik.spin.model.update.DeleteData;
import org.norvovik.spin.model.update.Drop;
import org.norvovik.spin.model.update.Insert;
import org.norvovik.spin.model.update.InsertData;
import org.norvovik.spin.model.update.Load;
import org.norvovik.spin.model.update.Modify;
import org.norvovik.spin.model.update.Update;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.spin.vocabulary.SPL;

/**
 * Views RDF nodes as SPIN model objects, chosen by their rdf:type, and creates new ones.
 */
public class SPINFactory {

	/**
	 * One interface per type IRI, with all seven aggregate types mapped to Aggregation; as and
	 * asExpression find nothing for a type left out here.
	 */
	private final static Map<Resource,Class<? extends RDFNode>> types = new HashMap<Resource,Class<? extends RDFNode>>();

	static {
		types.put(SP.Ask, Ask.class);
		types.put(SP.Clear, Clear.class);
		types.put(SP.Construct, Construct.class);
		types.put(SP.Create, Create.class);
		types.put(SP.Delete, Delete.class);
		types.put(SP.DeleteData, DeleteData.class);
		types.put(SP.Describe, Describe.class);
		types.put(SP.Drop, Drop.class);
		types.put(SP.Exists, Exists.class);
		types.put(SP.Filter, Filter.class);
		types.put(SP.Insert, Insert.class);
		types.put(SP.InsertData, InsertData.class);
		types.put(SP.Let, Let.class);
		types.put(SP.Load, Load.class);
		types.put(SP.Minus, Minus.class);
		types.put(SP.Modify, Modify.class);
		types.put(SP.NamedGraph, NamedGraph.class);
		types.put(SP.NotExists, NotExists.class);
		types.put(SP.Optional, Optional.class);
		types.put(SP.Select, Select.class);
		types.put(SP.Service, Service.class);
		types.put(SP.SubQuery, SubQuery.class);
		types.put(SP.TriplePath, TriplePath.class);
		types.put(SP.TriplePattern, TriplePattern.class);
		types.put(SP.Union, Union.class);
		for(Resource type : new Resource[] { SP.Avg, SP.Count, SP.GroupConcat, SP.Max, SP.Min, SP.Sample, SP.Sum }) {
			types.put(type, Aggregation.class);
		}
	}


	/**
	 * The node as the first class of an rdf:type that is a kind of base, or null.
	 */
	private static <T> T as(RDFNode node, Class<T> base) {
		if(node instanceof Resource) {
			// Each rdf:type is tried in the order listProperties gives. A type missing from the
			// table or not a kind of base is skipped, so a node typed both sp:Select and an
			// unknown class is still found as a Query.
			for(Statement s : ((Resource)node).listProperties(RDF.type).toList()) {
				Class<? extends RDFNode> type = types.get(s.getObject());
				if(type != null && base.isAssignableFrom(type)) {
					return base.cast(node.as(type));
				}
			}
		}
		return null;
	}


	public static Command asCommand(Resource resource) {
		return as(resource, Command.class);
	}


	/**
	 * An element list, a typed element or an (untyped) triple pattern, else null.
	 */
	public static Element asElement(Resource resource) {
		// Tested before typed elements because a list node has rdf:first, not rdf:type;
		// isElementList calls asElement on the first member, so nested lists are found by
		// recursion.
		if(isElementList(resource)) {
			return resource.as(ElementList.class);
		}
		Element element = as(resource, Element.class);
		// An untyped resource with sp:subject, as createTriplePattern makes, counts as a triple
		// pattern.
		if(element == null && resource.hasProperty(SP.subject)) {
			return resource.as(TriplePattern.class);
		}
		return element;
	}


	/**
	 * A Variable, Aggregation, Exists, NotExists or FunctionCall, or else the node itself (a
	 * literal, an IRI or a blank node of the query).
	 */
	public static RDFNode asExpression(RDFNode node) {
		if(node instanceof Resource) {
			Resource resource = (Resource)node;
			if(SPIN._this.equals(resource) || resource.hasProperty(SP.varName)) {
				return resource.as(Variable.class);
			}
			Resource type = resource.getPropertyResourceValue(RDF.type);
			// Only typed blank nodes become calls; a typed IRI is returned as it is, and of
			// several types one is taken.
			if(type != null && resource.isAnon()) {
				Class<? extends RDFNode> c = types.get(type);
				// Any other type, including one not in the table (c null), is read as a call: a
				// blank node of type sp:add becomes a FunctionCall, one of type sp:Count an
				// Aggregation.
				if(c != Aggregation.class && c != Exists.class && c != NotExists.class) {
					c = FunctionCall.class;
				}
				return resource.as(c);
			}
		}
		return node;
	}


	public static Query asQuery(Resource resource) {
		return as(resource, Query.class);
	}


	/**
	 * The node as a TemplateCall if it is one (see isTemplateCall), else null.
	 */
	public static TemplateCall asTemplateCall(RDFNode node) {
		return isTemplateCall(node) ? node.as(TemplateCall.class) : null;
	}


	public static Update asUpdate(Resource resource) {
		return as(resource, Update.class);
	}


	/**
	 * True for an RDF list whose first member is an element.
	 */
	public static boolean isElementList(Resource resource) {
		Statement first = resource.getProperty(RDF.first);
		// The first member must be a resource that asElement accepts; rdf:nil has no rdf:first, so
		// it is false here.
		return first != null && first.getObject().isResource() && asElement(first.getResource()) != null;
	}


	/**
	 * True for a resource with an rdf:type that is a spin:Template in the resource's model.
	 */
	public static boolean isTemplateCall(RDFNode node) {
		// Any resource can be viewed as a TemplateCall, so the test is whether getTemplate finds
		// one; literals give false.
		return node instanceof Resource && node.as(TemplateCall.class).getTemplate() != null;
	}


	public static Argument createArgument(Model model, Property predicate, Resource valueType, boolean optional) {
		return createConstraint(model, SPL.Argument, predicate, valueType, optional).as(Argument.class);
	}


	public static Ask createAsk(Model model, ElementList where) {
		return model.createResource(SP.Ask).addProperty(SP.where, where).as(Ask.class);
	}


	/**
	 * @param minCount  the spl:minCount, or null
	 * @param maxCount  the spl:maxCount, or null
	 */
	public static Attribute createAttribute(Model model, Property predicate, Resource valueType, Integer minCount, Integer maxCount) {
		// Attributes get no spl:optional triple; counts are added as int literals only when given,
		// e.g. minCount 1 and maxCount null add only spl:minCount 1.
		Resource attribute = createConstraint(model, SPL.Attribute, predicate, valueType, false);
		if(minCount != null) {
			attribute.addLiteral(SPL.minCount, minCount.intValue());
		}
		if(maxCount != null) {
			attribute.addLiteral(SPL.maxCount, maxCount.intValue());
		}
		return attribute.as(Attribute.class);
	}


	private static Resource createConstraint(Model model, Resource type, Property predicate, Resource valueType, boolean optional) {
		// A new blank node of the given type. A null valueType is left out, and false adds no
		// triple, which isOptional reads as not optional.
		Resource constraint = model.createResource(type).addProperty(SPL.predicate, predicate);
		if(valueType != null) {
			constraint.addProperty(SPL.valueType, valueType);
		}
		if(optional) {
			constraint.addLiteral(SPL.optional, true);
		}
		return constraint;
	}


	public static ElementList createElementList(Model model, Element... elements) {
		return model.createList(elements).as(ElementList.class);
	}


	public static FunctionCall createFunctionCall(Model model, Resource function) {
		// A blank node typed with the function; getArguments reads sp:arg1, sp:arg2 and so on up
		// to the first missing index.
		return model.createResource(function).as(FunctionCall.class);
	}


	public static Let createLet(Model model, Variable variable, RDFNode expression) {
		return model.createResource(SP.Let).addProperty(SP.variable, variable).addProperty(SP.expression, expression).as(Let.class);
	}


	public static TemplateCall createTemplateCall(Model model, Resource template) {
		return model.createResource(template).as(TemplateCall.class);
	}


	public static TriplePattern createTriplePattern(Model model, Resource subject, Property predicate, RDFNode object) {
		return model.createResource().addProperty(SP.subject, subject).addProperty(SP.predicate, predicate).addProperty(SP.object, object).as(TriplePattern.class);
	}


	/**
	 * @param elements  the list of the branches, each an ElementList
	 */
	public static Union createUnion(Model model, ElementList elements) {
		return model.createResource(SP.Union).addProperty(SP.elements, elements).as(Union.class);
	}


	/**
	 * A new variable, or spin:_this for the name "this".
	 */
	public static Variable createVariable(Model model, String name) {
		// Every call with "this" returns the same spin:_this node; any other name gets a new
		// sp:Variable node each time, even for a repeated name.
		if("this".equals(name)) {
			return SPIN._this.inModel(model).as(Variable.class);
		}
		return model.createResource(SP.Variable).addProperty(SP.varName, model.createTypedLiteral(name)).as(Variable.class);
	}
}
