package org.norvovik.spin.model.impl;

import com.hp.hpl.jena.enhanced.EnhGraph;
import com.hp.hpl.jena.graph.Node;

import java.util.Map;

import org.norvovik.spin.model.Command;
import org.norvovik.spin.model.print.PrintContext;
import org.norvovik.spin.model.print.StringPrintContext;

/**
 * Base of queries and updates: the PREFIX declarations (if the context prints them), then the
 * command itself.
 */
public abstract class CommandImpl extends SPINResourceImpl implements Command {

	public CommandImpl(Node node, EnhGraph graph) {
		super(node, graph);
	}


	public void print(PrintContext p) {
		if(p.getPrintPrefixes()) {
			for(Map.Entry<String,String> entry : StringPrintContext.getPrefixes(p, getModel()).entrySet()) {
				p.print("PREFIX " + entry.getKey() + ": <" + entry.getValue() + ">");
				p.println();
			}
		}
		printBody(p);
	}


	protected abstract void printBody(PrintContext p);
}
