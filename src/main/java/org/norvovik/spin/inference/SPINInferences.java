package org.norvovik.spin.inference;

import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.HashSet;

import org.norvovik.spin.util.JenaUtil;
import org.norvovik.spin.vocabulary.SPIN;

/**
 * SPIN rules.
 */
public class SPINInferences {

	/**
	 * Whether a property is spin:rule or a sub-property of it (transitively) in the property's model.
	 */
	public static boolean isRuleProperty(Property property) {
		return SPIN.rule.equals(property) ||
				JenaUtil.addClosure(property, RDFS.subPropertyOf, false, new HashSet<Resource>()).contains(SPIN.rule);
	}
}
