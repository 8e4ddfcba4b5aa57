package org.norvovik.spin.util;

import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class and type look-ups over rdfs:subClassOf in a resource's model.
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
	 * The rdf:types of an instance and all their superclasses.
	 */
	public static Set<Resource> getAllTypes(Resource instance) {
		Set<Resource> results = new HashSet<Resource>();
		for(RDFNode type : instance.getModel().listObjectsOfProperty(instance, RDF.type).toList()) {
			if(type.isResource() && results.add((Resource) type)) {
				addClosure((Resource) type, RDFS.subClassOf, false, results);
			}
		}
		return results;
	}


	public static boolean hasIndirectType(Resource instance, Resource type) {
		return getAllTypes(instance).contains(type);
	}


	/**
	 * Whether superClass is reached from subClass over rdfs:subClassOf (transitively).
	 */
	public static boolean hasSuperClass(Resource subClass, Resource superClass) {
		return addClosure(subClass, RDFS.subClassOf, false, new HashSet<Resource>()).contains(superClass);
	}
}
