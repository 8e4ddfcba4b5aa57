/*
 * Implements the spr cell function. For a table registered in SPRNTables, it returns the node at
 * the given zero-based row and column; for any other node, it defers through SPRNUtil to the
 * function declared for the node's type.
 */
package org.norvovik.spin.spr.sprn;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.sparql.expr.NodeValue;
import com.hp.hpl.jena.sparql.function.FunctionEnv;

import org.norvovik.spin.arq.AbstractFunction3;
import org.norvovik.spin.vocabulary.SPR;

public class CellFunction extends AbstractFunction3 {

	@Override
	protected NodeValue exec(Node tableResource, Node rowIndex, Node colIndex, FunctionEnv env) {
		SPRNTable table = SPRNTables.get().getTable(tableResource);
		if(table != null) {
			// Both indexes must be integer literals, or parseInt throws; an unbound cell gives
			// null.
			int row = Integer.parseInt(rowIndex.getLiteralLexicalForm());
			int col = Integer.parseInt(colIndex.getLiteralLexicalForm());
			Node cell = table.getCell(row, col);
			if(cell != null) {
				return NodeValue.makeNode(cell);
			}
		}
		else {
			return SPRNUtil.run(SPR.cellFunction, env, tableResource, rowIndex, colIndex);
		}
		return null;
	}
}
