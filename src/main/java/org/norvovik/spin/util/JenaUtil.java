package org.norvovik.spin.util;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.norvovik.core.model.Classes;
import org.norvovik.core.model.Resources;

/**
 * Class and type look-ups over rdfs:subClassOf in a resource's model; hasIndirectType and
 * hasSuperClass use the host's Classes and Resources.
 */
public class JenaUtil {

	/**
	 * Adds to results everything that start reaches over property (against it if inverse),
	 * transitively, in start's model. Cycles are safe: start itself is only added when a cycle
	 * leads back to it.
	 * @return results
	 */
	public static Set<Resource> addClosure(Resource start, Property property, boolean inverse, Set<Resource> results) {
		Model model = start.getModel();
		List<? extends RDFNode> nodes = inverse ?
				model.listSubjectsWithProperty(property, start).toList() :
				model.listObjectsOfProperty(start, property).toList();
		for(RDFNode node : nodes) {
			if(node.isResource() && results.add((Resource) node)) {
				addClosure((Resource) node, property, inverse, results);
			}
		}
		return results;
	}


	/**
	 * The instances of a class and of its subclasses (transitively), in the class's model.
	 */
	public static Set<Resource> getAllInstances(Resource cls) {
		Set<Resource> classes = addClosure(cls, RDFS.subClassOf, true, new HashSet<Resource>());
		classes.add(cls);
		Set<Resource> results = new HashSet<Resource>();
		for(Resource c : classes) {
			results.addAll(cls.getModel().listSubjectsWithProperty(RDF.type, c).toList());
		}
		return results;
	}


	/**
	 * The rdf:types of an instance, then all their superclasses, nearest first.
	 */
	public static Set<Resource> getAllTypes(Resource instance) {
		List<Resource> results = new ArrayList<Resource>();
		for(Statement s : instance.listProperties(RDF.type).toList()) {
			results.add(s.getResource());
		}
		for(int i = 0; i < results.size(); i++) {
			for(Statement s : results.get(i).listProperties(RDFS.subClassOf).toList()) {
				if(!results.contains(s.getResource())) {
					results.add(s.getResource());
				}
			}
		}
		return new LinkedHashSet<Resource>(results);
	}


	public static boolean hasIndirectType(Resource instance, Resource type) {
		return Resources.hasIndirectType(instance, type);
	}


	public static boolean hasSuperClass(Resource subClass, Resource superClass) {
		return Classes.hasSuperClass(subClass, superClass);
	}
}
