// Stand-in for the host workbench: creates property paths.
package org.norvovik.core.paths;

import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.List;

import org.norvovik.eclipsex.bundles.GetExtensions;

public class PropertyPathFactory {
	
	private static PropertyPathFactory singleton = new PropertyPathFactory();
	
	private List<IPathMetadataPlugin> plugins;
	

	public static PropertyPathFactory get() {
		return singleton;
	}
	
	
	/**
	 * The path's predicate is viewed in the subject's model. Its range is the first one that a
	 * path metadata plugin knows, else the predicate's rdfs:range.
	 */
	public IObjectPath createObjectPath(Resource subject, Property predicate) {
		Property property = predicate.inModel(subject.getModel());
		return new IObjectPath() {
			
			public Property getPredicate() {
				return property;
			}
			
			public Resource getRange() {
				for(IPathMetadataPlugin plugin : getPlugins()) {
					Resource range = plugin.getRange(this);
					if(range != null) {
						return range;
					}
				}
				Statement s = property.getProperty(RDFS.range);
				return s != null ? s.getResource() : null;
			}
			
			public Resource getRoot() {
				return subject;
			}
			
			public Resource getSubject() {
				return subject;
			}
		};
	}
	
	
	private synchronized List<IPathMetadataPlugin> getPlugins() {
		if(plugins == null) {
			plugins = GetExtensions.getClassExtensions("org.norvovik.core.pathMetadataPlugins");
		}
		return plugins;
	}
}
