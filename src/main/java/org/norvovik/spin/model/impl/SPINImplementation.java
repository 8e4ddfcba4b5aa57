/*
 * Connects the SPIN model interfaces to Jena's enhanced-node mechanism. registerAll adds one
 * Implementation per interface to a Personality, and Jena then calls wrap when a node is viewed
 * with as() for that interface. Most entries wrap the node with a fixed Impl constructor. The
 * entries for Command, Query, Update, Element and ElementGroup go through byType instead: it asks
 * a SPINFactory method which concrete kind the node is, then builds that kind for the requested
 * node. These views work only on a personality that registerAll has filled.
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.BuiltinPersonalities;
import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.enhanced.EnhNode;
import com.hp.hpl.jena.enhanced.Implementation;
import com.hp.hpl.jena.enhanced.Personality;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.impl.ResourceImpl;

import java.util.function.BiFunction;

import org.norvovik.spin.model.Aggregation;
import org.norvovik.spin.model.Argument;
import org.norvovik.spin.model.Ask;
import org.norvovik.spin.model.Attribute;
import org.norvovik.spin.model.Command;
import org.norvovik.spin.model.Construct;
import org.norvovik.spin.model.Describe;
import org.norvovik.spin.model.Element;
import org.norvovik.spin.model.ElementGroup;
import org.norvovik.spin.model.ElementList;
import org.norvovik.spin.model.Exists;
import org.norvovik.spin.model.Filter;
import org.norvovik.spin.model.Function;
import org.norvovik.spin.model.FunctionCall;
import org.norvovik.spin.model.Let;
import org.norvovik.spin.model.Minus;
import org.norvovik.spin.model.Module;
import org.norvovik.spin.model.NamedGraph;
import org.norvovik.spin.model.NotExists;
import org.norvovik.spin.model.Optional;
import org.norvovik.spin.model.Query;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.Select;
import org.norvovik.spin.model.Service;
import org.norvovik.spin.model.SubQuery;
import org.norvovik.spin.model.Template;
import org.norvovik.spin.model.TemplateCall;
import org.norvovik.spin.model.TriplePath;
import org.norvovik.spin.model.TriplePattern;
import org.norvovik.spin.model.Union;
import org.norvovik.spin.model.Variable;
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

/**
 * Makes the Jena view of a node for a SPIN model interface. Any node can be viewed as any of
 * them; for the interfaces of several kinds (Command, Query, Update, Element, ElementGroup) the
 * kind comes from the node's rdf:type, as SPINFactory finds it.
 */
public class SPINImplementation extends Implementation {

	/**
	 * The constructor that builds the view for a node in a graph; wrap only applies it.
	 */
	private BiFunction<Node,EnhGraph,EnhNode> factory;


	/**
	 * Instances come only from registerAll and byType, and each holds one factory for its whole
	 * life.
	 */
	private SPINImplementation(BiFunction<Node,EnhGraph,EnhNode> factory) {
		this.factory = factory;
	}


	/**
	 * An implementation that makes a new view of the kind that a SPINFactory method finds (the
	 * view that the method returns is linked to another node already).
	 */
	@SuppressWarnings("unchecked")
	private static SPINImplementation byType(java.util.function.Function<Resource,RDFNode> as) {
		return new SPINImplementation((node, graph) -> {
			// The factory method runs on a plain ResourceImpl of the node. The first interface
			// that the returned object's class declares directly is taken as the concrete model
			// interface. For example, if the factory returns a SelectImpl, the interface is
			// Select, since SelectImpl declares only that one. Each Impl class must therefore
			// declare its model interface first.
			Class<?> type = as.apply(new ResourceImpl(node, graph)).getClass().getInterfaces()[0];
			// The concrete interface is looked up again in Jena's built-in model personality, so
			// that personality must hold an entry for it. The resulting view is bound to the
			// requested node and graph, not to the factory's result.
			return (EnhNode)BuiltinPersonalities.model.newInstance((Class<RDFNode>)type, node, graph);
		});
	}


	/**
	 * Accepting every node means as() never rejects a node for these interfaces, whatever its
	 * rdf:type.
	 */
	public boolean canWrap(Node node, EnhGraph graph) {
		return true;
	}


	/**
	 * Registers an implementation of each SPIN model interface with the personality.
	 */
	public static void registerAll(Personality<RDFNode> p) {
		p.add(Aggregation.class, new SPINImplementation(AggregationImpl::new));
		p.add(Argument.class, new SPINImplementation(ArgumentImpl::new));
		p.add(Ask.class, new SPINImplementation(AskImpl::new));
		p.add(Attribute.class, new SPINImplementation(AttributeImpl::new));
		p.add(Clear.class, new SPINImplementation(ClearImpl::new));
		// Command, Query and Update resolve through the matching SPINFactory method, so
		// as(Command.class) yields the view of whatever concrete kind asCommand picks for the
		// node.
		p.add(Command.class, byType(SPINFactory::asCommand));
		p.add(Construct.class, new SPINImplementation(ConstructImpl::new));
		p.add(Create.class, new SPINImplementation(CreateImpl::new));
		p.add(Delete.class, new SPINImplementation(DeleteImpl::new));
		p.add(DeleteData.class, new SPINImplementation(DeleteDataImpl::new));
		p.add(Describe.class, new SPINImplementation(DescribeImpl::new));
		p.add(Drop.class, new SPINImplementation(DropImpl::new));
		p.add(Element.class, byType(SPINFactory::asElement));
		// ElementGroup shares asElement with Element, so the view made is whatever element kind
		// the node's type selects.
		p.add(ElementGroup.class, byType(SPINFactory::asElement));
		p.add(ElementList.class, new SPINImplementation(ElementListImpl::new));
		p.add(Exists.class, new SPINImplementation(ExistsImpl::new));
		p.add(Filter.class, new SPINImplementation(FilterImpl::new));
		p.add(Function.class, new SPINImplementation(FunctionImpl::new));
		p.add(FunctionCall.class, new SPINImplementation(FunctionCallImpl::new));
		p.add(Insert.class, new SPINImplementation(InsertImpl::new));
		p.add(InsertData.class, new SPINImplementation(InsertDataImpl::new));
		p.add(Let.class, new SPINImplementation(LetImpl::new));
		p.add(Load.class, new SPINImplementation(LoadImpl::new));
		p.add(Minus.class, new SPINImplementation(MinusImpl::new));
		p.add(Modify.class, new SPINImplementation(ModifyImpl::new));
		p.add(Module.class, new SPINImplementation(ModuleImpl::new));
		p.add(NamedGraph.class, new SPINImplementation(NamedGraphImpl::new));
		p.add(NotExists.class, new SPINImplementation(NotExistsImpl::new));
		p.add(Optional.class, new SPINImplementation(OptionalImpl::new));
		p.add(Query.class, byType(SPINFactory::asQuery));
		p.add(Select.class, new SPINImplementation(SelectImpl::new));
		p.add(Service.class, new SPINImplementation(ServiceImpl::new));
		p.add(SubQuery.class, new SPINImplementation(SubQueryImpl::new));
		p.add(Template.class, new SPINImplementation(TemplateImpl::new));
		p.add(TemplateCall.class, new SPINImplementation(TemplateCallImpl::new));
		p.add(TriplePath.class, new SPINImplementation(TriplePathImpl::new));
		p.add(TriplePattern.class, new SPINImplementation(TriplePatternImpl::new));
		p.add(Union.class, new SPINImplementation(UnionImpl::new));
		p.add(Update.class, byType(SPINFactory::asUpdate));
		p.add(Variable.class, new SPINImplementation(VariableImpl::new));
	}


	/**
	 * Jena calls this when a node is viewed as the interface under which this instance was
	 * registered.
	 */
	public EnhNode wrap(Node node, EnhGraph graph) {
		return factory.apply(node, graph);
	}
}
