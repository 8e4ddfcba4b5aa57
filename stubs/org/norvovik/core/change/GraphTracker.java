// Stand-in for the host workbench: the graphs whose changes the host follows.
package org.norvovik.core.change;

import com.hp.hpl.jena.graph.Graph;

import java.util.HashSet;
import java.util.Set;

public class GraphTracker {
	
	private static GraphTracker singleton = new GraphTracker();
	
	private Set<Graph> graphs = new HashSet<Graph>();
	

	public static GraphTracker get() {
		return singleton;
	}
	
	
	public synchronized void register(Graph graph) {
		graphs.add(graph);
	}
}
