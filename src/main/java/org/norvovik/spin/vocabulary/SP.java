/*
 * Holds the URIs of the sp vocabulary as constants and lazily loads that vocabulary's own RDF from
 * a Turtle file on the class path. Every term is NS plus its local name. Class-like terms have
 * capitalized local names, properties come next, and operator and function terms have lowercase
 * local names. The static block hands Jena's built-in model personality to
 * SPINImplementation.registerAll when the class is initialized. getModel caches one shared model
 * that loadModel reads.
 */
package org.norvovik.spin.vocabulary;

import com.hp.hpl.jena.enhanced.BuiltinPersonalities;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.ResourceFactory;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.io.IOException;
import java.io.InputStream;

import org.norvovik.spin.model.impl.SPINImplementation;

/**
 * Vocabulary of http://spinrdf.org/sp: SPARQL queries, updates, elements and expressions as RDF.
 * Operators and built-in functions of SPARQL are named after the keyword or operator.
 */
public class SP {

	/**
	 * A compile-time String constant, so other classes that read it get it inlined; reading it
	 * does not initialize SP or run its static block.
	 */
	public final static String BASE_URI = "http://spinrdf.org/sp";

	public final static String NS = BASE_URI + "#";

	/**
	 * ResourceFactory makes resources that belong to no model, so these constants can be compared
	 * with equals or passed to a model's contains. To read their properties, look them up in a
	 * model first.
	 */
	public final static Resource AltPath = ResourceFactory.createResource(NS + "AltPath");
	public final static Resource Asc = ResourceFactory.createResource(NS + "Asc");
	public final static Resource Ask = ResourceFactory.createResource(NS + "Ask");
	public final static Resource Avg = ResourceFactory.createResource(NS + "Avg");
	public final static Resource Clear = ResourceFactory.createResource(NS + "Clear");
	/**
	 * exists() tests for the triple that links Query to this class.
	 */
	public final static Resource Command = ResourceFactory.createResource(NS + "Command");
	public final static Resource Construct = ResourceFactory.createResource(NS + "Construct");
	public final static Resource Count = ResourceFactory.createResource(NS + "Count");
	public final static Resource Create = ResourceFactory.createResource(NS + "Create");
	public final static Resource Delete = ResourceFactory.createResource(NS + "Delete");
	public final static Resource DeleteData = ResourceFactory.createResource(NS + "DeleteData");
	public final static Resource Desc = ResourceFactory.createResource(NS + "Desc");
	public final static Resource Describe = ResourceFactory.createResource(NS + "Describe");
	public final static Resource Drop = ResourceFactory.createResource(NS + "Drop");
	public final static Resource Exists = ResourceFactory.createResource(NS + "Exists");
	public final static Resource Expression = ResourceFactory.createResource(NS + "Expression");
	public final static Resource Filter = ResourceFactory.createResource(NS + "Filter");
	public final static Resource GroupConcat = ResourceFactory.createResource(NS + "GroupConcat");
	public final static Resource Insert = ResourceFactory.createResource(NS + "Insert");
	public final static Resource InsertData = ResourceFactory.createResource(NS + "InsertData");
	public final static Resource Let = ResourceFactory.createResource(NS + "Let");
	public final static Resource Load = ResourceFactory.createResource(NS + "Load");
	public final static Resource Max = ResourceFactory.createResource(NS + "Max");
	public final static Resource Min = ResourceFactory.createResource(NS + "Min");
	public final static Resource Minus = ResourceFactory.createResource(NS + "Minus");
	public final static Resource Modify = ResourceFactory.createResource(NS + "Modify");
	public final static Resource ModPath = ResourceFactory.createResource(NS + "ModPath");
	public final static Resource NamedGraph = ResourceFactory.createResource(NS + "NamedGraph");
	public final static Resource NegPropSet = ResourceFactory.createResource(NS + "NegPropSet");
	public final static Resource NotExists = ResourceFactory.createResource(NS + "NotExists");
	public final static Resource Optional = ResourceFactory.createResource(NS + "Optional");
	/**
	 * The Java name shadows any imported Query type inside this class. Other classes reach it as
	 * SP.Query.
	 */
	public final static Resource Query = ResourceFactory.createResource(NS + "Query");
	public final static Resource ReversePath = ResourceFactory.createResource(NS + "ReversePath");
	public final static Resource Sample = ResourceFactory.createResource(NS + "Sample");
	public final static Resource Select = ResourceFactory.createResource(NS + "Select");
	public final static Resource SeqPath = ResourceFactory.createResource(NS + "SeqPath");
	public final static Resource Service = ResourceFactory.createResource(NS + "Service");
	public final static Resource SubQuery = ResourceFactory.createResource(NS + "SubQuery");
	public final static Resource Sum = ResourceFactory.createResource(NS + "Sum");
	public final static Resource TriplePath = ResourceFactory.createResource(NS + "TriplePath");
	public final static Resource TriplePattern = ResourceFactory.createResource(NS + "TriplePattern");
	public final static Resource Union = ResourceFactory.createResource(NS + "Union");
	public final static Resource Update = ResourceFactory.createResource(NS + "Update");
	/**
	 * SPINUtil.getURIResources leaves out any resource typed with this class.
	 */
	public final static Resource Variable = ResourceFactory.createResource(NS + "Variable");

	/**
	 * The positional argument properties of a call. ObjectPropertiesGetter binds a called body's
	 * variables named arg1, arg2 and so on by position: the first argument binds arg1.
	 */
	public final static Property arg1 = ResourceFactory.createProperty(NS + "arg1");
	public final static Property arg2 = ResourceFactory.createProperty(NS + "arg2");
	public final static Property data = ResourceFactory.createProperty(NS + "data");
	public final static Property deletePattern = ResourceFactory.createProperty(NS + "deletePattern");
	public final static Property distinct = ResourceFactory.createProperty(NS + "distinct");
	public final static Property document = ResourceFactory.createProperty(NS + "document");
	public final static Property elements = ResourceFactory.createProperty(NS + "elements");
	public final static Property expression = ResourceFactory.createProperty(NS + "expression");
	public final static Property from = ResourceFactory.createProperty(NS + "from");
	public final static Property fromNamed = ResourceFactory.createProperty(NS + "fromNamed");
	public final static Property graphIRI = ResourceFactory.createProperty(NS + "graphIRI");
	public final static Property graphNameNode = ResourceFactory.createProperty(NS + "graphNameNode");
	public final static Property groupBy = ResourceFactory.createProperty(NS + "groupBy");
	public final static Property having = ResourceFactory.createProperty(NS + "having");
	public final static Property insertPattern = ResourceFactory.createProperty(NS + "insertPattern");
	public final static Property limit = ResourceFactory.createProperty(NS + "limit");
	public final static Property modMax = ResourceFactory.createProperty(NS + "modMax");
	public final static Property modMin = ResourceFactory.createProperty(NS + "modMin");
	public final static Property object = ResourceFactory.createProperty(NS + "object");
	public final static Property offset = ResourceFactory.createProperty(NS + "offset");
	public final static Property orderBy = ResourceFactory.createProperty(NS + "orderBy");
	public final static Property path = ResourceFactory.createProperty(NS + "path");
	public final static Property path1 = ResourceFactory.createProperty(NS + "path1");
	public final static Property path2 = ResourceFactory.createProperty(NS + "path2");
	public final static Property predicate = ResourceFactory.createProperty(NS + "predicate");
	public final static Property query = ResourceFactory.createProperty(NS + "query");
	public final static Property reduced = ResourceFactory.createProperty(NS + "reduced");
	public final static Property resultNodes = ResourceFactory.createProperty(NS + "resultNodes");
	/**
	 * Points to an RDF list of result variables. ObjectPropertiesGetter walks its members and
	 * visits the sp:expression of those that have one.
	 */
	public final static Property resultVariables = ResourceFactory.createProperty(NS + "resultVariables");
	public final static Property separator = ResourceFactory.createProperty(NS + "separator");
	public final static Property serviceURI = ResourceFactory.createProperty(NS + "serviceURI");
	public final static Property silent = ResourceFactory.createProperty(NS + "silent");
	public final static Property subject = ResourceFactory.createProperty(NS + "subject");
	public final static Property subPath = ResourceFactory.createProperty(NS + "subPath");
	public final static Property templates = ResourceFactory.createProperty(NS + "templates");
	public final static Property text = ResourceFactory.createProperty(NS + "text");
	public final static Property variable = ResourceFactory.createProperty(NS + "variable");
	/**
	 * A literal read with getString. ObjectPropertiesGetter.resolve looks this name up in its
	 * bindings, so a variable named arg1 takes the first argument of the call.
	 */
	public final static Property varName = ResourceFactory.createProperty(NS + "varName");
	public final static Property where = ResourceFactory.createProperty(NS + "where");

	/**
	 * Lowercase local names mark operators and functions. SPINExpressions.isExpression tests the
	 * first character after NS, so sp:eq counts as an expression and sp:Ask does not. A new term
	 * here must keep that case rule.
	 */
	public final static Resource add = ResourceFactory.createResource(NS + "add");
	public final static Resource and = ResourceFactory.createResource(NS + "and");
	public final static Resource bnode = ResourceFactory.createResource(NS + "bnode");
	public final static Resource bound = ResourceFactory.createResource(NS + "bound");
	public final static Resource call = ResourceFactory.createResource(NS + "call");
	public final static Resource coalesce = ResourceFactory.createResource(NS + "coalesce");
	public final static Resource datatype = ResourceFactory.createResource(NS + "datatype");
	public final static Resource divide = ResourceFactory.createResource(NS + "divide");
	public final static Resource eq = ResourceFactory.createResource(NS + "eq");
	public final static Resource ge = ResourceFactory.createResource(NS + "ge");
	public final static Resource gt = ResourceFactory.createResource(NS + "gt");
	/**
	 * The Java field needs the trailing underscore because if is a keyword; the URI itself ends in
	 * "if".
	 */
	public final static Resource if_ = ResourceFactory.createResource(NS + "if");
	public final static Resource in = ResourceFactory.createResource(NS + "in");
	public final static Resource iri = ResourceFactory.createResource(NS + "iri");
	public final static Resource isBlank = ResourceFactory.createResource(NS + "isBlank");
	public final static Resource isIRI = ResourceFactory.createResource(NS + "isIRI");
	public final static Resource isLiteral = ResourceFactory.createResource(NS + "isLiteral");
	public final static Resource isURI = ResourceFactory.createResource(NS + "isURI");
	public final static Resource lang = ResourceFactory.createResource(NS + "lang");
	public final static Resource langMatches = ResourceFactory.createResource(NS + "langMatches");
	public final static Resource le = ResourceFactory.createResource(NS + "le");
	public final static Resource lt = ResourceFactory.createResource(NS + "lt");
	public final static Resource mul = ResourceFactory.createResource(NS + "mul");
	public final static Resource ne = ResourceFactory.createResource(NS + "ne");
	public final static Resource not = ResourceFactory.createResource(NS + "not");
	public final static Resource notIn = ResourceFactory.createResource(NS + "notIn");
	public final static Resource or = ResourceFactory.createResource(NS + "or");
	public final static Resource regex = ResourceFactory.createResource(NS + "regex");
	public final static Resource sameTerm = ResourceFactory.createResource(NS + "sameTerm");
	public final static Resource str = ResourceFactory.createResource(NS + "str");
	public final static Resource strdt = ResourceFactory.createResource(NS + "strdt");
	public final static Resource strlang = ResourceFactory.createResource(NS + "strlang");
	public final static Resource sub = ResourceFactory.createResource(NS + "sub");
	public final static Resource unaryMinus = ResourceFactory.createResource(NS + "unaryMinus");
	public final static Resource unaryPlus = ResourceFactory.createResource(NS + "unaryPlus");
	public final static Resource uri = ResourceFactory.createResource(NS + "uri");

	static {
		// Runs once, when SP is first initialized: on first access to any Resource or Property
		// field, or on a call to exists, getModel, getURI or loadModel. It does not run when only
		// NS or BASE_URI is read. The personality object passed is Jena's shared built-in one, not
		// one made for a single model.
		SPINImplementation.registerAll(BuiltinPersonalities.model);
	}

	/**
	 * Null until the first successful getModel. After that it stays the same instance for the life
	 * of the class.
	 */
	private static Model model;


	/**
	 * True if the model holds the SP vocabulary (as a sub-model, for example).
	 */
	public static boolean exists(Model model) {
		// True only if that exact triple is present. A model that uses sp terms but lacks this
		// subclass statement gives false.
		return model.contains(Query, RDFS.subClassOf, Command);
	}


	/**
	 * Synchronized on the SP class, so concurrent first calls read the file once. Every caller
	 * shares the returned model, so a change made through one caller is seen by all.
	 * SPINModuleRegistry.init puts its graph into a union.
	 */
	public static synchronized Model getModel() {
		if(model == null) {
			// The leading slash makes Class.getResourceAsStream resolve the path from the class
			// path root rather than from this package. If loadModel throws, model stays null and
			// the next call tries again.
			model = loadModel("/etc/sp.ttl");
		}
		return model;
	}


	public static String getURI() {
		// Returns the same value as NS, but calling this method initializes the class and so runs
		// the static block.
		return NS;
	}


	/**
	 * Reads a Turtle file of the bundle from the class path.
	 */
	static Model loadModel(String path) {
		// Each call builds a new default model, so calling loadModel directly returns a separate
		// copy rather than the cached one.
		Model result = ModelFactory.createDefaultModel();
		// Try-with-resources closes the stream even if parsing throws.
		try(InputStream is = SP.class.getResourceAsStream(path)) {
			// The null base leaves relative IRIs in the file unresolved against any base. The
			// language name selects Jena's Turtle reader.
			result.read(is, null, "TURTLE");
		}
		catch(IOException ex) {
			// Wraps an IOException from reading or closing in an unchecked exception, so getModel
			// callers need no throws clause. The failure still reaches them.
			throw new RuntimeException(ex);
		}
		return result;
	}
}
