// Stand-in for the host workbench: describes an argument of a SPARQL function.
package org.norvovik.sparql.functionmetadata;

public interface IArgumentMetadata extends Comparable<IArgumentMetadata> {

	String getDescription();
	
	
	String getName();
}
