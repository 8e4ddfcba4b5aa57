/*
 * Adapts a SPIN Argument to IArgumentMetadata, reading its variable name, predicate, value type
 * and optional flag, and building a one-line description from them.
 */
package org.norvovik.spin.modules.functionmetadata;

import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.rdf.model.Statement;
import com.hp.hpl.jena.vocabulary.RDFS;

import org.norvovik.sparql.functionmetadata.IArgumentMetadata;
import org.norvovik.spin.model.Argument;

public class SPINArgumentMetadata implements IArgumentMetadata {
	
	private Argument argument;
	

	public SPINArgumentMetadata(Argument argument) {
		this.argument = argument;
	}
	
	
	@Override
	public int compareTo(IArgumentMetadata o) {
		// Orders arguments by variable name, which is how SPINFunctionMetadata.getArguments sorts
		// its list.
		return getName().compareTo(o.getName());
	}


	public String getDescription() {
		Property predicate = getPredicate();
		if(predicate != null) {
			Statement s = argument.getProperty(RDFS.comment);
			// Builds the predicate's local name, then ": " and the rdfs:comment if that is a
			// literal, then " (*)" if the argument is required. For example, local name arg1 with
			// comment "the input", required, gives "arg1: the input (*)".
			StringBuilder sb = new StringBuilder();
			sb.append(predicate.getLocalName());
			if(s != null && s.getObject().isLiteral()) {
				sb.append(": ");
				sb.append(s.getString());
			}
			if(!isOptional()) {
				sb.append(" (*)");
			}
			return sb.toString();
		}
		else {
			return "<Missing property>";
		}
	}


	public String getName() {
		return argument.getVarName();
	}
	
	
	public Property getPredicate() {
		return argument.getPredicate();
	}
	
	
	public Resource getType() {
		return argument.getValueType();
	}


	public boolean isOptional() {
		return argument.isOptional();
	}
}
