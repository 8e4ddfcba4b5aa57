/*
 * Keeps one process-wide registry of SPRNTable objects keyed by generated URI nodes. It also
 * registers the four spr functions with ARQ, so queries can read those tables through that node.
 */
package org.norvovik.spin.spr.sprn;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.sparql.function.FunctionRegistry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.norvovik.spin.vocabulary.SPR;

public class SPRNTables {
	
	private static SPRNTables singleton = new SPRNTables();
	
	
	public static SPRNTables get() {
		return singleton;
	}
	
	
	public static void initFunctions() {
		FunctionRegistry.get().put(SPR.colCount.getURI(), ColCountFunction.class);
		FunctionRegistry.get().put(SPR.colName.getURI(), ColNameFunction.class);
		FunctionRegistry.get().put(SPR.cell.getURI(), CellFunction.class);
		FunctionRegistry.get().put(SPR.rowCount.getURI(), RowCountFunction.class);
	}
	
	
	private int index = 0;
	
	private Map<Node,SPRNTable> tables = new ConcurrentHashMap<>();
	
	
	public SPRNTable getTable(Node resource) {
		return tables.get(resource);
	}
	
	
	public synchronized Node register(ResultSet rs) {
		SPRNTable table = new SPRNTable(rs);
		// The counter makes each URI unique, and the name also records the table's size: the first
		// table, with 3 rows and 2 columns, becomes urn:sprn-0-3x2. The method is synchronized, so
		// concurrent callers never share an index value.
		String uri = "urn:sprn-" + index++ + "-" + table.getRowCount() + "x" + table.getColCount();
		Node resource = Node.createURI(uri);
		tables.put(resource, table);
		return resource;
	}
	
	
	public void unregister(Node resource) {
		tables.remove(resource);
	}

}
