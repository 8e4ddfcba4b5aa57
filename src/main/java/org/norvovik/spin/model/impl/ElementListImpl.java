package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.RDF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.norvovik.spin.model.Element;
import org.norvovik.spin.model.ElementList;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.vocabulary.SP;

public class ElementListImpl extends SPINResourceImpl implements ElementList {

	public ElementListImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public List<Element> getElements() {
		return toElements(this);
	}


	public void print(PrintContext p) {
		printBlock(p, this);
	}


	/**
	 * Prints { ... } with the elements (or triples) of an RDF list, none for null, each on a
	 * line of its own. A chain of plain blank nodes with one rdf:first and one rdf:rest triple
	 * each, ending in rdf:nil and used once more at most, prints as a collection ( ... ) where
	 * its head is used (or alone if it is not used) instead of these triples, unless a member
	 * is a blank node with triples of its own (ARQ would order them differently).
	 */
	static void printBlock(PrintContext p, RDFNode list) {
		List<Element> elements = toElements(list);
		Map<RDFNode,Integer> uses = new HashMap<RDFNode,Integer>();
		Map<RDFNode,RDFNode[]> cells = new HashMap<RDFNode,RDFNode[]>();
		Set<RDFNode> others = new HashSet<RDFNode>();
		Set<RDFNode> described = new HashSet<RDFNode>();
		for(Element element : elements) {
			if(element instanceof TripleImpl) {
				TripleImpl triple = (TripleImpl)element;
				Resource subject = triple.getSubject();
				uses.merge(subject, 1, Integer::sum);
				uses.merge(triple.getObject(), 1, Integer::sum);
				RDFNode predicate = triple.get(SP.predicate);
				int i = RDF.first.equals(predicate) ? 0 : RDF.rest.equals(predicate) ? 1 : -1;
				if(i < 0 && subject.isAnon() && !subject.listProperties().hasNext()) {
					described.add(subject);
				}
				else if(i >= 0) {
					RDFNode[] cell = cells.computeIfAbsent(subject, key -> new RDFNode[2]);
					if(cell[i] != null || !subject.isAnon() || subject.listProperties().hasNext()) {
						others.add(subject);
					}
					else {
						cell[i] = triple.getObject();
					}
				}
			}
		}
		Map<RDFNode,List<RDFNode>> lists = new HashMap<RDFNode,List<RDFNode>>();
		for(RDFNode node : cells.keySet()) {
			List<RDFNode> members = new ArrayList<RDFNode>();
			RDFNode r = node;
			for(RDFNode[] cell = cells.get(r); cell != null && cell[0] != null && cell[1] != null && !others.contains(r) && !described.contains(cell[0]) && uses.get(r) <= 3 && members.size() < cells.size(); cell = cells.get(r)) {
				members.add(cell[0]);
				r = cell[1];
			}
			if(RDF.nil.equals(r)) {
				lists.put(node, members);
			}
		}
		p.print("{");
		p.println();
		int indentation = p.getIndentation();
		p.setIndentation(indentation + 1);
		for(Element element : elements) {
			RDFNode subject = element instanceof TripleImpl ? ((TripleImpl)element).getSubject() : null;
			RDFNode predicate = subject != null ? ((TripleImpl)element).get(SP.predicate) : null;
			boolean listTriple = lists.containsKey(subject) && (RDF.first.equals(predicate) || RDF.rest.equals(predicate));
			if(!listTriple || uses.get(subject) == 2 && RDF.first.equals(predicate)) {
				p.printIndentation(indentation + 1);
				if(listTriple) {
					TripleImpl.printTerm(p, subject, lists);
				}
				else if(subject != null) {
					((TripleImpl)element).print(p, lists);
				}
				else {
					element.print(p);
				}
				p.print(" .");
				p.println();
			}
		}
		p.setIndentation(indentation);
		p.printIndentation(indentation);
		p.print("}");
	}


	/**
	 * The members of an RDF list as elements, rdf:nil as an empty ElementList.
	 */
	static List<Element> toElements(RDFNode list) {
		List<Element> elements = new ArrayList<Element>();
		for(RDFNode member : getMembers(list)) {
			elements.add(RDF.nil.equals(member) ? member.as(ElementList.class) : SPINFactory.asElement((Resource)member));
		}
		return elements;
	}
}
