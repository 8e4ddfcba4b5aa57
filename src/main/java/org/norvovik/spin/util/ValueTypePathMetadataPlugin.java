package org.norvovik.spin.util;

import com.hp.hpl.jena.rdf.model.Resource;

import org.norvovik.core.paths.IObjectPath;
import org.norvovik.core.paths.IPathMetadataPlugin;
import org.norvovik.spin.vocabulary.SPL;

/**
 * Gives a path the spl:valueType of the spl:Argument or spl:Attribute that the subject's
 * class, or a superclass, declares for the path's predicate.
 */
public class ValueTypePathMetadataPlugin implements IPathMetadataPlugin {

	public Resource getRange(IObjectPath path) {
		Resource constraint = SPLUtil.getConstraint(path.getSubject(), path.getPredicate(), SPL.Argument, SPL.Attribute);
		return constraint != null ? constraint.getPropertyResourceValue(SPL.valueType) : null;
	}
}
