// Stand-in for the host workbench: the access point to the session and the registries.
package org.norvovik.core;

import org.norvovik.core.model.SystemTriples;
import org.norvovik.core.rdf.RDFModel;
import org.norvovik.core.registry.FileRegistry;
import org.norvovik.core.registry.GraphRegistry;
import org.norvovik.core.registry.RDFModelFactory;
import org.norvovik.core.session.ISession;
import org.norvovik.core.util.ModelUtil;

public class TB {
	
	private static FileRegistry fileRegistry = new FileRegistry();
	
	private static GraphRegistry graphRegistry = new GraphRegistry();
	
	private static ISession session;
	

	public static FileRegistry getFileRegistry() {
		return fileRegistry;
	}
	
	
	public static GraphRegistry getGraphRegistry() {
		return graphRegistry;
	}
	
	
	/**
	 * The one session. Its model starts empty, over the system vocabulary.
	 */
	public static synchronized ISession getSession() {
		if(session == null) {
			RDFModel model = RDFModelFactory.get().createRDFModel(ModelUtil.createDefaultModel(),
					SystemTriples.getVocabularyModel(), ModelUtil.createDefaultModel(), null, null);
			session = () -> model;
		}
		return session;
	}
}
