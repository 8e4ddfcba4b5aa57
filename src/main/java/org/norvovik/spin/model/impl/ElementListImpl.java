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
	 * Finds the RDF lists among the triples of a group that print as collections ( ... ): chains
	 * of plain blank nodes with one rdf:first and one rdf:rest triple each, that end in rdf:nil,
	 * are used once more at most and whose triples are in the order in which ARQ reads the
	 * collection. Maps each node of such a chain to its members from there on; counts the uses
	 * of the subjects and objects.
	 */
	private static Map<RDFNode,List<RDFNode>> getLists(List<Element> elements, Map<RDFNode,Integer> uses) {
		Map<RDFNode,int[]> cells = new HashMap<RDFNode,int[]>();
		Map<RDFNode,Integer> users = new HashMap<RDFNode,Integer>();
		for(int i = 0; i < elements.size(); i++) {
			if(elements.get(i) instanceof TripleImpl) {
				TripleImpl triple = (TripleImpl)elements.get(i);
				Resource subject = triple.getSubject();
				uses.merge(subject, 1, Integer::sum);
				uses.merge(triple.getObject(), 1, Integer::sum);
				users.put(triple.getObject(), i);
				RDFNode predicate = triple.get(SP.predicate);
				int k = RDF.first.equals(predicate) ? 0 : RDF.rest.equals(predicate) ? 1 : -1;
				if(k < 0) {
					users.put(subject, i);
				}
				else if(subject.isAnon() && !subject.listProperties().hasNext()) {
					int[] cell = cells.computeIfAbsent(subject, key -> new int[] { -1, -1 });
					cell[k] = cell[k] == -1 ? i : -2;
				}
			}
		}
		Map<RDFNode,List<RDFNode>> lists = new HashMap<RDFNode,List<RDFNode>>();
		Set<RDFNode> inner = new HashSet<RDFNode>();
		for(RDFNode node : cells.keySet()) {
			List<RDFNode> members = new ArrayList<RDFNode>();
			RDFNode r = node;
			for(int[] cell = cells.get(r); cell != null && cell[0] >= 0 && cell[1] >= 0 && uses.get(r) <= 3 && members.size() < cells.size(); cell = cells.get(r)) {
				members.add(getObject(elements, cell[0]));
				r = getObject(elements, cell[1]);
			}
			if(RDF.nil.equals(r)) {
				lists.put(node, members);
				inner.addAll(members);
				inner.add(getObject(elements, cells.get(node)[1]));
			}
		}
		Map<RDFNode,List<RDFNode>> results = new HashMap<RDFNode,List<RDFNode>>();
		for(RDFNode head : lists.keySet()) {
			if(!inner.contains(head)) {
				Map<RDFNode,List<RDFNode>> chain = new HashMap<RDFNode,List<RDFNode>>();
				List<Integer> sequence = new ArrayList<Integer>();
				addSequence(head, elements, cells, lists, chain, sequence);
				Integer user = users.get(head);
				int start = user == null ? sequence.get(0) : head.equals(((TripleImpl)elements.get(user)).getSubject()) ? user - sequence.size() : user + 1;
				int k = 0;
				while(k < sequence.size() && sequence.get(k) == start + k) {
					k++;
				}
				if(k == sequence.size()) {
					results.putAll(chain);
				}
			}
		}
		return results;
	}


	/**
	 * Adds the chain from a node and the lists among its members, and the indices of their
	 * triples in the order in which ARQ reads a collection.
	 */
	private static void addSequence(RDFNode node, List<Element> elements, Map<RDFNode,int[]> cells, Map<RDFNode,List<RDFNode>> lists, Map<RDFNode,List<RDFNode>> chain, List<Integer> sequence) {
		for(RDFNode r = node; !RDF.nil.equals(r); r = getObject(elements, cells.get(r)[1])) {
			chain.put(r, lists.get(r));
			sequence.add(cells.get(r)[0]);
			RDFNode member = getObject(elements, cells.get(r)[0]);
			if(lists.containsKey(member)) {
				addSequence(member, elements, cells, lists, chain, sequence);
			}
			sequence.add(cells.get(r)[1]);
		}
	}


	private static RDFNode getObject(List<Element> elements, int index) {
		return ((TripleImpl)elements.get(index)).getObject();
	}


	/**
	 * Prints { ... } with the elements (or triples) of an RDF list, none for null, each on a
	 * line of its own. The lists found by getLists print as collections where their head is
	 * used (or alone if it is not used) instead of their triples. A list of one sub-query prints
	 * as the sub-query, which is a group of its own.
	 */
	static void printBlock(PrintContext p, RDFNode list) {
		List<Element> elements = toElements(list);
		if(elements.size() == 1 && elements.get(0) instanceof SubQueryImpl) {
			elements.get(0).print(p);
			return;
		}
		Map<RDFNode,Integer> uses = new HashMap<RDFNode,Integer>();
		Map<RDFNode,List<RDFNode>> lists = getLists(elements, uses);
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
