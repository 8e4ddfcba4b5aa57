/*
 * Implements the spr row-count function, answering from a registered SPRNTable or, for any other
 * node, from the function linked to the node's rdf:type through SPRNUtil.
 */
package org.norvovik.spin.spr.sprn;

import com.hp.hpl.jena.graph.Node;
import com.hp.hpl.jena.sparql.expr.NodeValue;
import com.hp.hpl.jena.sparql.function.FunctionEnv;

import org.norvovik.spin.arq.AbstractFunction1;
import org.norvovik.spin.vocabulary.SPR;

public class RowCountFunction extends AbstractFunction1 {

	@Override
	protected NodeValue exec(Node tableResource, FunctionEnv env) {
		SPRNTable table = SPRNTables.get().getTable(tableResource);
		if(table != null) {
			return NodeValue.makeInteger(table.getRowCount());
		}
		else {
			return SPRNUtil.run(SPR.rowCountFunction, env, tableResource, null, null);
		}
	}
}
