/*
 * Keeps the bundle context and the plugin instance in static fields at start, so other code can
 * reach them through getContext and getDefault. It then installs the SPIN-wide hooks: preferences
 * backed by the platform, labels that forward to DisplayLabels, and an import resolver. The
 * resolver loads a graph together with its imports into one union graph.
 * SPINPluginActivator.addLibraryEntry reads the bundle through getContext, so start must run
 * before it.
 */
package org.norvovik.spin;

import com.hp.hpl.jena.graph.Graph;
import com.hp.hpl.jena.graph.compose.MultiUnion;
import com.hp.hpl.jena.rdf.model.Resource;

import java.io.IOException;
import java.net.URI;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.norvovik.core.TB;
import org.norvovik.core.io.IO;
import org.norvovik.core.io.ImportHelper;
import org.norvovik.core.labels.DisplayLabels;
import org.norvovik.spin.system.SPINImports;
import org.norvovik.spin.system.SPINLabels;
import org.norvovik.spin.system.SPINPreferences;
import org.norvovik.spin.util2.EclipseSPINPreferences;
import org.norvovik.spin.vocabulary.SP;

/**
 * Activator for the SPIN plugin.
 * 
 */
public class Activator extends Plugin implements BundleActivator {
	
	
	public final static String PLUGIN_ID = "org.norvovik.spin";
	

	/**
	 * Assigned in start; getContext returns null until then.
	 */
	private static BundleContext context;
	

	public static BundleContext getContext() {
		return context;
	}
	
	
	public static Activator getDefault() {
		return singleton;
	}
	
	
	/**
	 * Points at the running instance once start has run; stop does not clear it.
	 */
	private static Activator singleton;
	

	public void start(BundleContext context) throws Exception {
		super.start(context);
		Activator.context = context;
		singleton = this;
		
		// Force initialization of the SP vocabulary
		SP.getURI();
		

		SPINPreferences.set(new EclipseSPINPreferences());
		// Both methods forward unchanged to DisplayLabels, so SPIN shows the same labels as the
		// rest of the tool.
		SPINLabels.set(new SPINLabels() {
			public String getCustomizedLabel(Resource resource) {
				return DisplayLabels.getCustomizedLabel(resource);
			}

			public String getLabel(Resource resource) {
				return DisplayLabels.getLabel(resource);
			}
		});

		SPINImports.set(new SPINImports() {
			// The returned MultiUnion has the loaded document as its base graph, plus the
			// registered base graph of each URI that IO.loadImports put into uris. HashSet order
			// is unspecified, so member order is arbitrary. Any failure, including a malformed uri
			// in URI.create, is printed and rethrown as IOException carrying the original message
			// in its text.
			protected Graph getImportedGraph(String uri) throws IOException {
				 try {
					URI baseURI = URI.create(uri);
					Graph baseGraph = IO.load(baseURI);
					Set<URI> uris = new HashSet<URI>();
					ImportHelper helper = new ImportHelper();
					IO.loadImports(baseGraph, baseURI, uris, helper, null);
					MultiUnion multiUnion = new MultiUnion();
					for(URI u : uris) {
						Graph g = TB.getGraphRegistry().getBaseGraph(u);
						multiUnion.addGraph(g);
					}
					multiUnion.setBaseGraph(baseGraph);
					
					helper.dispose();
					
					return multiUnion;
				}
				catch(Exception ex) {
					ex.printStackTrace();
					throw new IOException("Failed to load SPIN import " + uri + ": " + ex);
				}
			}
		});
	}
	

	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}
}
