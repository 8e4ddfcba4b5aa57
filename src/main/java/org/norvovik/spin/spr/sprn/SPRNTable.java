/*
 * Copies a SPARQL result set into an in-memory table of nodes, one array per solution, with
 * columns in result-variable order.
 */
package org.norvovik.spin.spr.sprn;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.query.QuerySolution;
import com.hp.hpl.jena.query.ResultSet;
import com.hp.hpl.jena.rdf.model.RDFNode;

import java.util.ArrayList;
import java.util.List;

class SPRNTable {
	
	private List<Node[]> data = new ArrayList<>();
	
	private List<String> colNames;
	
	
	public SPRNTable(ResultSet rs) {
		colNames = rs.getResultVars();
		int colCount = colNames.size();
		// Reading the rows consumes the forward-only result set, so it cannot be iterated again
		// afterwards.
		while(rs.hasNext()) {
			Node[] row = new Node[colCount];
			QuerySolution qs= rs.next();
			for(int i = 0; i < colCount; i++) {
				RDFNode node = qs.get(colNames.get(i));
				// An unbound variable leaves a null cell, which CellFunction turns into a null
				// result.
				if(node != null) {
					row[i] = node.asNode();
				}
			}
			data.add(row);
		}
	}
	
	
	public Node getCell(int row, int col) {
		return data.get(row)[col];
	}
	
	
	public int getColCount() {
		return colNames.size();
	}
	
	
	public String getColName(int col) {
		return colNames.get(col);
	}
	
	
	public int getRowCount() {
		return data.size();
	}
}
