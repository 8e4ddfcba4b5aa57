/*
 * Checks what the plug-in's start and activation install in the running host: the SPIN
 * preferences, the labels, the imports, the abstract-class checker, the ARQ function registries
 * and the library entry. It also checks how the createVariableMode preference changes the
 * variables that ARQ2SPIN produces. The tests use the live Activator context and the Workbench, so
 * they only pass inside the started plug-in.
 */
package org.norvovik.spin;

import com.hp.hpl.jena.graph.Graph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.graph.Triple;
import com.hp.hpl.jena.query.ARQ;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.ModelFactory;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.sparql.function.FunctionRegistry;
import com.hp.hpl.jena.sparql.pfunction.PropertyFunctionRegistry;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.URL;

import org.eclipse.core.runtime.Preferences;
import org.junit.Assert;
import org.junit.Test;
import org.norvovik.core.TB;
import org.norvovik.core.Workbench;
import org.norvovik.core.misc.library.Library;
import org.norvovik.core.model.AbstractClassCheckers;
import org.norvovik.spin.arq.ARQ2SPIN;
import org.norvovik.spin.arq.SPINThreadFunctionRegistry;
import org.norvovik.spin.arq.SPINThreadPropertyFunctionRegistry;
import org.norvovik.spin.model.TriplePattern;
import org.norvovik.spin.system.ARQFactory;
import org.norvovik.spin.system.SPINImports;
import org.norvovik.spin.system.SPINLabels;
import org.norvovik.spin.system.SPINPreferences;
import org.norvovik.spin.util2.EclipseSPINPreferences;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.spin.vocabulary.SPL;

/**
 * What the plug-in's start and activation hand on, and its preferences.
 */
public class TestActivator {
	
	private static final String EX = "http://example.org/test#";
	

	@Test
	public void testStart() throws Exception {
		// The context handed to start belongs to the same bundle that the Workbench knows under
		// PLUGIN_ID.
		Assert.assertSame(Workbench.getBundle(Activator.PLUGIN_ID), Activator.getContext().getBundle());
		Assert.assertTrue(SPINPreferences.get() instanceof EclipseSPINPreferences);
		Model model = ModelFactory.createDefaultModel();
		model.setNsPrefix("ex", EX);
		Resource resource = model.createResource(EX + "a");
		// With the prefix ex bound, the default label is the qname "ex:a". No customized label is
		// expected for a resource that has no statements.
		Assert.assertEquals("ex:a", SPINLabels.get().getLabel(resource));
		Assert.assertNull(SPINLabels.get().getCustomizedLabel(resource));
		
		// The import's graph joins its own imports, and updates go to its base graph
		Method method = SPINImports.class.getDeclaredMethod("getImportedGraph", String.class);
		// getImportedGraph is private; without setAccessible, invoke would throw
		// IllegalAccessException.
		method.setAccessible(true);
		Graph graph = (Graph) method.invoke(SPINImports.get(), SPL.BASE_URI);
		Model imported = ModelFactory.createModelForGraph(graph);
		// objectCount typed as spin:Function comes from SPL itself. Select being a subclass of
		// Query comes from SP, which shows that the graph also includes SPL's own imports.
		Assert.assertTrue(imported.contains(SPL.objectCount, RDF.type, SPIN.Function));
		Assert.assertTrue(imported.contains(SP.Select, RDFS.subClassOf, SP.Query));
		Triple triple = Triple.create(Node.createURI(EX + "s"), RDF.type.asNode(), SP.Query.asNode());
		// The triple is added through the imported graph but must show up in the registry's base
		// graph for SPL. It is deleted afterwards so that the shared graph is left as it was.
		graph.add(triple);
		Assert.assertTrue(TB.getGraphRegistry().getBaseGraph(URI.create(SPL.BASE_URI)).contains(triple));
		graph.delete(triple);
	}
	

	@Test
	public void testActivate() throws Exception {
		Model model = ModelFactory.createDefaultModel();
		// The class carries spin:abstract true, yet isAbstractClass reports it as abstract only
		// after SP.getModel()'s statements are added. D never gets the flag and stays false.
		Resource cls = model.createResource(EX + "C").addProperty(SPIN.abstract_, model.createTypedLiteral(true));
		Assert.assertFalse(AbstractClassCheckers.isAbstractClass(cls));
		model.add(SP.getModel());
		Assert.assertTrue(AbstractClassCheckers.isAbstractClass(cls));
		Assert.assertFalse(AbstractClassCheckers.isAbstractClass(model.createResource(EX + "D")));
		// Activation must have swapped ARQ's global registries for the per-thread SPIN ones.
		Assert.assertTrue(FunctionRegistry.get(ARQ.getContext()) instanceof SPINThreadFunctionRegistry);
		Assert.assertTrue(PropertyFunctionRegistry.get(ARQ.getContext()) instanceof SPINThreadPropertyFunctionRegistry);
		String css = Library.get().getEntry("SPIN");
		// The entry must be a URL ending in the stylesheet's path. Opening its stream fails the
		// test with an IOException if nothing is there.
		Assert.assertTrue(css.endsWith("/etc/spin.ui.css"));
		new URL(css).openStream().close();
	}
	

	@Test
	public void testCreateVariableMode() {
		Preferences preferences = Activator.getDefault().getPluginPreferences();
		Model model = ModelFactory.createDefaultModel();
		Resource variable = model.createResource(EX + "x").addProperty(SP.varName, "x");
		// In URI mode the converter reuses the model's resource that has sp:varName "x". In
		// newBNodes mode it makes a fresh blank node each time.
		preferences.setValue("createVariableMode", "URI");
		Assert.assertEquals(variable, getSubject(model));
		preferences.setValue("createVariableMode", "newBNodes");
		Assert.assertTrue(getSubject(model).isAnon());
	}
	
	
	private RDFNode getSubject(Model model) {
		ARQ2SPIN arq2spin = new ARQ2SPIN(model);
		// The query's only WHERE element is the pattern ?x ?p ?o, so element 0's subject is the
		// resource made for ?x.
		return ((TriplePattern) arq2spin.createQuery(ARQFactory.get().createQuery(model, "ASK WHERE { ?x ?p ?o }"), null).getWhereElements().get(0)).getSubject();
	}
}
