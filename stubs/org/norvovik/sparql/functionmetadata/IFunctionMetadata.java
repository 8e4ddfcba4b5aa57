// Stand-in for the host workbench: describes a SPARQL function.
package org.norvovik.sparql.functionmetadata;

import com.hp.hpl.jena.rdf.model.Resource;

import java.util.List;

public interface IFunctionMetadata {

	List<IArgumentMetadata> getArguments();
	
	
	String getDescription();
	
	
	String getName();
	
	
	String getNamespacePrefix();
	
	
	Resource getResultType();
}
