/*
 * Implements the spr column-name function: it returns the result-variable name at a zero-based
 * column index of a registered table, or defers to SPRNUtil for other nodes.
 */
package org.norvovik.spin.spr.sprn;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.sparql.expr.NodeValue;
import com.hp.hpl.jena.sparql.function.FunctionEnv;

import org.norvovik.spin.arq.AbstractFunction2;
import org.norvovik.spin.vocabulary.SPR;

public class ColNameFunction extends AbstractFunction2 {

	@Override
	protected NodeValue exec(Node tableResource, Node colIndex, FunctionEnv env) {
		SPRNTable table = SPRNTables.get().getTable(tableResource);
		if(table != null) {
			// The column index must be an integer literal, or parseInt throws.
			int col = Integer.parseInt(colIndex.getLiteralLexicalForm());
			return NodeValue.makeString(table.getColName(col));
		}
		else {
			return SPRNUtil.run(SPR.colNameFunction, env, tableResource, colIndex, null);
		}
	}
}
