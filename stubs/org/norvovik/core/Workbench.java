// Stand-in for the host workbench: starts the host's part (workspace, extensions, bundles) and runs
// the example.
package org.norvovik.core;

import com.hp.hpl.jena.ontology.OntDocumentManager;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.norvovik.core.activator.IPluginActivator;
import org.norvovik.core.io.SystemOntologies;
import org.norvovik.core.labels.DisplayLabels;
import org.norvovik.core.paths.IObjectPath;
import org.norvovik.core.paths.PropertyPathFactory;
import org.norvovik.core.rdf.RDFModel;
import org.norvovik.eclipsex.bundles.GetExtensions;
import org.norvovik.strings.ILabelsPlugin;
import org.norvovik.strings.IRowEditorDriver;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Workbench {
	
	private static final String SPIN = "http://spinrdf.org/spin";
	
	private static Map<String,Bundle> bundles;
	

	private static Bundle createBundle(String symbolicName, String root) {
		return (Bundle) Proxy.newProxyInstance(Workbench.class.getClassLoader(), new Class<?>[] {Bundle.class}, (proxy, method, args) -> {
			if("getSymbolicName".equals(method.getName())) {
				return symbolicName;
			}
			else if("getEntry".equals(method.getName())) {
				return getEntry(root, (String) args[0]);
			}
			return null;
		});
	}
	
	
	/**
	 * The started org.norvovik.* bundle with that symbolic name, or null.
	 */
	public static Bundle getBundle(String symbolicName) {
		return bundles.get(symbolicName);
	}
	
	
	/**
	 * The URL of path under a bundle's class-path root, or null if nothing is there.
	 */
	private static URL getEntry(String root, String path) throws IOException {
		URL url = new URL(root + (path.startsWith("/") ? path.substring(1) : path));
		try {
			url.openStream().close();
			return url;
		}
		catch(IOException ex) {
			return null;
		}
	}
	
	
	/**
	 * The label that the contributed labels plugins (the first suitable one) or DisplayLabels give.
	 */
	private static String getLabel(RDFNode node) {
		List<ILabelsPlugin> plugins = GetExtensions.getClassExtensions("org.norvovik.strings.labelsPlugins");
		for(ILabelsPlugin plugin : plugins) {
			if(plugin.isSuitable(node)) {
				StringBuffer buffer = new StringBuffer();
				plugin.appendLabel(buffer, node, true);
				return buffer.toString();
			}
		}
		return DisplayLabels.getLabel(node);
	}
	
	
	/**
	 * The example. Starts the workbench on the folder args[0], then reads SPARQL texts from standard
	 * input, one a line, as typed into the spin:body field of a function in the session model, and
	 * prints what the form shows: the error of the responsible row editor driver, or the label of
	 * the SPIN RDF that the driver creates.
	 */
	public static void main(String[] args) throws Exception {
		start(new File(args[0]));
		RDFModel model = TB.getSession().getModel();
		model.addSubModel(SystemOntologies.get(SPIN));
		model.addSubModel(SystemOntologies.get("http://spinrdf.org/sp"));
		Resource function = model.createResource("http://example.org/session#function", model.getResource(SPIN + "#Function"));
		IObjectPath path = PropertyPathFactory.get().createObjectPath(function, model.getProperty(SPIN + "#body"));
		IRowEditorDriver driver = null;
		for(IRowEditorDriver d : GetExtensions.<IRowEditorDriver>getClassExtensions("org.norvovik.strings.rowEditorDrivers")) {
			if(d.isResponsibleFor(path, null, path.getRange())) {
				driver = d;
				break;
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line = in.readLine(); line != null; line = in.readLine()) {
			String error = driver.getError(path, null, line);
			System.out.println(error != null ? "Error: " + error : getLabel(driver.createObject(path, null, line)));
		}
	}
	
	
	/**
	 * Once per JVM: opens the workspace on the folder, reads the host's extension points and the
	 * plugin.xml of each org.norvovik.* bundle on the class path into a stand-alone extension
	 * registry, gives the system ontologies to Jena's document manager (so that owl:imports of them
	 * are not fetched from the web), starts each bundle's Bundle-Activator and then activates the
	 * contributed IPluginActivators.
	 */
	public static synchronized void start(File workspace) throws Exception {
		if(bundles != null) {
			return;
		}
		bundles = new HashMap<String,Bundle>();
		ResourcesPlugin.open(workspace);
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		registry.addContribution(Workbench.class.getResourceAsStream("plugin.xml"),
				ContributorFactorySimple.createContributor("org.norvovik.core"), false, "org.norvovik.core", null, token);
		Map<String,String> activators = new LinkedHashMap<String,String>();
		Enumeration<URL> manifests = Workbench.class.getClassLoader().getResources("META-INF/MANIFEST.MF");
		while(manifests.hasMoreElements()) {
			URL url = manifests.nextElement();
			Attributes attributes;
			try(InputStream in = url.openStream()) {
				attributes = new Manifest(in).getMainAttributes();
			}
			String name = attributes.getValue("Bundle-SymbolicName");
			if(name != null && name.startsWith("org.norvovik.")) {
				name = name.split(";")[0].trim();
				Bundle bundle = createBundle(name, url.toString().replace("META-INF/MANIFEST.MF", ""));
				bundles.put(name, bundle);
				if(attributes.getValue("Bundle-Activator") != null) {
					activators.put(name, attributes.getValue("Bundle-Activator"));
				}
				URL pluginXML = bundle.getEntry("plugin.xml");
				if(pluginXML != null) {
					registry.addContribution(pluginXML.openStream(), ContributorFactorySimple.createContributor(name), false, name, null, token);
				}
			}
		}
		for(URI uri : SystemOntologies.getURIs()) {
			OntDocumentManager.getInstance().addModel(uri.toString(), SystemOntologies.get(uri));
		}
		for(String name : activators.keySet()) {
			Bundle bundle = bundles.get(name);
			BundleContext context = (BundleContext) Proxy.newProxyInstance(Workbench.class.getClassLoader(),
					new Class<?>[] {BundleContext.class}, (proxy, method, args) -> "getBundle".equals(method.getName()) ? bundle : null);
			BundleActivator activator = (BundleActivator) Class.forName(activators.get(name)).getDeclaredConstructor().newInstance();
			activator.start(context);
		}
		for(IPluginActivator activator : GetExtensions.<IPluginActivator>getClassExtensions("org.norvovik.core.pluginActivators")) {
			activator.activate();
		}
	}
}
