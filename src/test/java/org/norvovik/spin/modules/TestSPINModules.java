/*
 * Calls SPIN modules from ARQ queries: functions, templates and magic properties in the ex:
 * namespace that the module registry already holds, plus a function defined in the session model.
 * The helpers model and select prepend the ex: prefix, run a SELECT and return the sorted lexical
 * forms of ?r, so each test compares a short string such as "[5]". testSessionFunction edits the
 * shared session model and undoes its changes at the end.
 */
package org.norvovik.spin.modules;

import com.hp.hpl.jena.query.QueryExecutionFactory;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.query.Syntax;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.sparql.expr.NodeValue;
import com.hp.hpl.jena.sparql.function.FunctionBase0;
import com.hp.hpl.jena.sparql.function.FunctionFactory;
import com.hp.hpl.jena.vocabulary.XSD;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.junit.Assert;
import org.junit.Test;
import org.norvovik.core.TB;
import org.norvovik.core.io.SystemOntologies;
import org.norvovik.core.rdf.RDFModel;
import org.norvovik.sparql.functionmetadata.FunctionsMetadata;
import org.norvovik.sparql.functionmetadata.IArgumentMetadata;
import org.norvovik.sparql.functionmetadata.IFunctionMetadata;
import org.norvovik.spin.arq.ARQ2SPIN;
import org.norvovik.spin.model.Function;
import org.norvovik.spin.model.Template;
import org.norvovik.spin.system.ARQFactory;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;

/**
 * SPIN modules from the workspace file lib.spin.ttl and from the session model, called in queries.
 */
public class TestSPINModules {
	
	/**
	 * Namespace bound to ex: in every model and query that the helpers build.
	 */
	public static final String EX = "http://example.org/lib#";
	
	
	/**
	 * Contributed by the test bundle's plugin.xml for the functions with ex:driver.
	 */
	public static class Driver implements ISPINFunctionDriver {
		/**
		 * Each function using this driver gets a factory whose zero-argument function returns the
		 * function's local name, so ex:driven() yields "driven".
		 */
		public FunctionFactory create(final Function function) {
			return uri -> new FunctionBase0() {
				public NodeValue exec() {
					return NodeValue.makeString(function.getLocalName());
				}
			};
		}
	}
	
	
	/**
	 * A model read from Turtle with the prefix ex:.
	 */
	public static Model model(String turtle) {
		// The base URI is null and the syntax TTL; an empty turtle argument gives a model with no
		// triples, enough for queries that only compute LET values.
		return ModelFactory.createDefaultModel().read(new StringReader("@prefix ex: <" + EX + "> . " + turtle), null, "TTL");
	}
	
	
	/**
	 * The sorted lexical forms of ?r in the results of a query with the prefix ex:.
	 */
	public static String select(Model model, String text) {
		// ARQ syntax is used so that LET parses. Sorting makes the result independent of solution
		// order, e.g. "[1, 2]" for two values.
		ResultSet rs = QueryExecutionFactory.create(QueryFactory.create("PREFIX ex: <" + EX + "> " + text, Syntax.syntaxARQ), model).execSelect();
		List<String> results = new ArrayList<String>();
		while(rs.hasNext()) {
			results.add(rs.next().getLiteral("r").getLexicalForm());
		}
		Collections.sort(results);
		return results.toString();
	}
	

	@Test
	public void testFileFunction() throws Exception {
		// ex:plus(2, 3) gives 5 even on a model with no triples.
		Assert.assertEquals("[5]", select(model(""), "SELECT ?r WHERE { LET (?r := ex:plus(2, 3)) }"));
		// The function metadata registry also holds ex:plus, with its name, prefix, description,
		// result type and per-argument descriptions.
		IFunctionMetadata metadata = FunctionsMetadata.get().get(EX + "plus");
		Assert.assertEquals("ex:plus ex Adds two numbers.", metadata.getName() + " " + metadata.getNamespacePrefix() + " " + metadata.getDescription());
		Assert.assertEquals(XSD.integer, metadata.getResultType());
		List<String> arguments = new ArrayList<String>();
		for(IArgumentMetadata argument : metadata.getArguments()) {
			arguments.add(argument.getDescription());
		}
		Assert.assertEquals("[arg1: the first (*), arg2: the second]", arguments.toString());
		
		// A file that fails to load is skipped and the files after it still register
		IFile bad = (IFile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IFile.class},
				(proxy, method, args) -> "getName".equals(method.getName()) ? "bad.spin.ttl" : "getFileExtension".equals(method.getName()) ? "ttl" : null);
		// This proxy container makes populate visit the proxy file bad.spin.ttl first and then the
		// workspace root. The proxy file answers only getName and getFileExtension and returns
		// null for every other method.
		IContainer container = (IContainer) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IContainer.class}, (proxy, method, args) -> {
			((IResourceVisitor) args[0]).visit(bad);
			ResourcesPlugin.getWorkspace().getRoot().accept((IResourceVisitor) args[0]);
			return null;
		});
		// After populate runs again, ex:plus has a new metadata object; assertNotSame thus shows
		// that the files visited after the bad one were still registered.
		SPINModules.populate(container);
		Assert.assertNotSame(metadata, FunctionsMetadata.get().get(EX + "plus"));
	}
	

	@Test
	public void testGetTemplates() {
		// ex:OtherT is a template with an ASK body that exists only in the model passed to
		// getTemplates.
		Model model = model("ex:OtherT a <" + SPIN.Template + "> ; <" + SPIN.body + "> [ a <" + SP.Ask + "> ] .");
		List<Resource> ask = Arrays.asList(SP.Ask);
		// With the ASK type and the model, the ex: templates are AskT, SubT and OtherT; names
		// keeps only ex: ones, sorted.
		Assert.assertEquals("[AskT, OtherT, SubT]", names(SPINModules.getTemplates(ask, model, null)));
		// With a null model only SelectT of the ex: templates has a SELECT body.
		Assert.assertEquals("[SelectT]", names(SPINModules.getTemplates(Arrays.asList(SP.Select), null, null)));
		// The filter drops nodes whose string form ends in SubT or OtherT, leaving AskT.
		Assert.assertEquals("[AskT]", names(SPINModules.getTemplates(ask, model, node -> !node.toString().matches(".*(Sub|Other)T"))));
	}
	
	
	private static String names(List<Template> templates) {
		TreeSet<String> names = new TreeSet<String>();
		for(Template template : templates) {
			// Templates from other namespaces are skipped so the result does not depend on what
			// else is registered.
			if(template.getURI().startsWith(EX)) {
				names.add(template.getLocalName());
			}
		}
		return names.toString();
	}
	

	@Test
	public void testSessionFunction() {
		RDFModel session = TB.getSession().getModel();
		Model sp = SystemOntologies.get(SP.BASE_URI);
		// The sp system ontology is added as a submodel for the duration of the test; it is
		// removed at the end, together with the base model's triples, so the session is left as it
		// was found.
		session.addSubModel(sp);
		Resource function = session.createResource(EX + "times", SPIN.Function);
		for(int factor = 2; factor <= 3; factor++) {
			String body = "SELECT ?r WHERE { LET (?r := (?arg1 * " + factor + ")) }";
			// The body is replaced on each round and ex:times is then called on an empty model, so
			// the change takes effect at once: 5 * 2 gives [10], then 5 * 3 gives [15].
			function.removeAll(SPIN.body).addProperty(SPIN.body, new ARQ2SPIN(session).createQuery(ARQFactory.get().createQuery(session, body), null));
			Assert.assertEquals("[" + 5 * factor + "]", select(model(""), "SELECT ?r WHERE { LET (?r := ex:times(5)) }"));
		}
		session.removeSubModel(sp);
		session.getBaseModel().removeAll();
	}
	

	@Test
	public void testMagicProperty() {
		// ex:children on ex:a returns its ex:child values 1 and 2, but not ex:b's 3.
		Assert.assertEquals("[1, 2]", select(model("ex:a ex:child 1, 2 . ex:b ex:child 3 ."), "SELECT ?r WHERE { ex:a ex:children ?r }"));
	}
	

	@Test
	public void testFunctionDriver() {
		// The result [driven] is the local name that Driver's function returns.
		Assert.assertEquals("[driven]", select(model(""), "SELECT ?r WHERE { LET (?r := ex:driven()) }"));
	}
}
