// Stand-in for the host workbench: describes an argument of a SPARQL function.
package org.norvovik.sparql.functionmetadata;

import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;

public interface IArgumentMetadata extends Comparable<IArgumentMetadata> {

	String getDescription();
	
	
	String getName();
	
	
	Property getPredicate();
	
	
	Resource getType();
	
	
	boolean isOptional();
}
