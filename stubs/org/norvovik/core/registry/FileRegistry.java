// Stand-in for the host workbench: the model files of the workspace.
package org.norvovik.core.registry;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.shared.JenaException;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;

import java.net.URI;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.norvovik.core.io.IO;

public class FileRegistry {
	
	private static final List<String> EXTENSIONS = Arrays.asList("ttl", "rdf", "owl", "n3", "nt");
	

	/**
	 * The URI of the file's owl:Ontology, else the file's URI.
	 */
	public URI getBaseURI(IFile file) {
		String fileURI = file.getLocation().toFile().toURI().toString();
		Model model = IO.read(fileURI, fileURI);
		for(Resource ontology : model.listSubjectsWithProperty(RDF.type, OWL.Ontology).toList()) {
			if(ontology.isURIResource()) {
				return URI.create(ontology.getURI());
			}
		}
		return URI.create(fileURI);
	}
	
	
	/**
	 * The first workspace model file with that base URI, or null. Files that do not parse are skipped.
	 */
	public IFile getFile(URI baseURI) {
		IFile[] result = new IFile[1];
		try {
			ResourcesPlugin.getWorkspace().getRoot().accept(resource -> {
				if(result[0] == null && resource instanceof IFile && isModelFile((IFile) resource)) {
					try {
						if(baseURI.equals(getBaseURI((IFile) resource))) {
							result[0] = (IFile) resource;
						}
					}
					catch(JenaException ex) {
						// A file that does not parse has no base URI
					}
				}
				return result[0] == null;
			});
		}
		catch(CoreException ex) {
			throw new RuntimeException(ex);
		}
		return result[0];
	}
	
	
	public boolean isModelFile(IFile file) {
		return EXTENSIONS.contains(file.getFileExtension());
	}
}
