// Stand-in for the host workbench: the graphs whose changes the host follows.
package org.norvovik.core.change;

import com.hp.hpl.jena.graph.Graph;

public class GraphTracker {
	
	private static GraphTracker singleton = new GraphTracker();
	

	public static GraphTracker get() {
		return singleton;
	}
	
	
	/**
	 * Nothing to do: the stand-in host follows no changes of graphs.
	 */
	public void register(Graph graph) {
	}
}
