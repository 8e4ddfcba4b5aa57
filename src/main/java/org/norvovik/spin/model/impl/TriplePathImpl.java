/*
 * Prints a triple whose middle is a SPARQL property path, walking the sp:path resource
 * recursively. IRIs print as themselves, and sequence and alternative paths print as (a/b) and
 * (a|b). Reverse and modifier paths wrap their sp:subPath, and any other path prints as a negated
 * set !(p1|p2).
 */
package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.List;

import org.norvovik.spin.model.TriplePath;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

/**
 * A triple with a property path (sp:path) in the middle. A modifier's sp:modMax -1 means
 * unbounded.
 */
public class TriplePathImpl extends TripleImpl implements TriplePath {

	public TriplePathImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	private static void printPath(PrintContext p, Resource path) {
		if(path.isURIResource()) {
			p.printURIResource(path);
		}
		else if(path.hasProperty(RDF.type, SP.SeqPath) || path.hasProperty(RDF.type, SP.AltPath)) {
			// Every sequence or alternative gets its own brackets, so nested paths keep their
			// grouping, e.g. (ex:a/(ex:b|ex:c)).
			p.print("(");
			printPath(p, path.getPropertyResourceValue(SP.path1));
			p.print(path.hasProperty(RDF.type, SP.SeqPath) ? "/" : "|");
			printPath(p, path.getPropertyResourceValue(SP.path2));
			p.print(")");
		}
		else if(path.hasProperty(RDF.type, SP.ReversePath)) {
			p.print("^");
			printSubPath(p, path);
		}
		else if(path.hasProperty(RDF.type, SP.ModPath)) {
			printSubPath(p, path);
			long min = path.getProperty(SP.modMin).getLong();
			long max = path.getProperty(SP.modMax).getLong();
			if(max == -1) {
				// An unbounded max gives * for min 0 and + for min 1; any other min gives {min,},
				// e.g. min 2 gives {2,}.
				p.print(min == 0 ? "*" : min == 1 ? "+" : "{" + min + ",}");
			}
			else {
				// For a bounded max, min 0 with max 1 gives ?. Equal bounds give {n}, e.g. 3 and 3
				// give {3}, and min 1 with max 1 gives {1}. Any other pair gives {min,max}, e.g. 1
				// and 4 give {1,4}.
				p.print(min == 0 && max == 1 ? "?" : "{" + min + (min == max ? "" : "," + max) + "}");
			}
		}
		else {
			// A resource that is neither an IRI nor one of the four typed kinds is read as a
			// negated property set. Its members come from the sp:elements list and are joined by
			// |.
			p.print("!(");
			List<RDFNode> members = getMembers(path.getPropertyResourceValue(SP.elements));
			for(int i = 0; i < members.size(); i++) {
				p.print(i > 0 ? "|" : "");
				printPath(p, (Resource)members.get(i));
			}
			p.print(")");
		}
	}


	void printPredicate(PrintContext p) {
		printPath(p, getPropertyResourceValue(SP.path));
	}


	/**
	 * Prints the sp:subPath, in brackets unless it is an IRI.
	 */
	private static void printSubPath(PrintContext p, Resource path) {
		Resource subPath = path.getPropertyResourceValue(SP.subPath);
		// ^ and the modifiers apply to what directly follows or precedes them, so a sub-path that
		// is not an IRI is bracketed. A sequence sub-path thus gets two pairs of brackets, as in
		// ^((ex:a/ex:b)).
		p.print(subPath.isURIResource() ? "" : "(");
		printPath(p, subPath);
		p.print(subPath.isURIResource() ? "" : ")");
	}
}
