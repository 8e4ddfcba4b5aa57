/*
 * Registers an ARQ result set as a table with SPRNTables and calls spr:rowCount, spr:colCount,
 * spr:colName and spr:cell on its URI in one query. It also calls spr:rowCount on ex:t, which is
 * not a table.
 */
package org.norvovik.spin.spr.sprn;

import com.hp.hpl.jena.query.QueryExecutionFactory;
import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.QuerySolution;
import com.hp.hpl.jena.query.Syntax;
import com.hp.hpl.jena.rdf.model.Literal;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.RDFNode;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.modules.TestSPINModules;

/**
 * The spr: functions on a registered table, and through the spr:*Function of its type on a node
 * that is not one.
 */
public class TestSPRNTables {

	@Test
	public void testTables() {
		Model data = TestSPINModules.model("ex:a ex:v 1 . ex:b ex:v 2 . ex:t a ex:T . " +
				"ex:T <http://spinrdf.org/spr#rowCountFunction> <http://jena.hpl.hp.com/ARQ/function#localname> .");
		// The table keeps the two triples with literal objects, ordered by ?v. Row 0 is ex:a with
		// 1 and row 1 is ex:b with 2, under columns s and v.
		String table = "<" + SPRNTables.get().register(QueryExecutionFactory.create(
				"SELECT ?s ?v WHERE { ?s ?p ?v . FILTER isLiteral(?v) } ORDER BY ?v", data).execSelect()).getURI() + ">";
		QuerySolution solution = QueryExecutionFactory.create(QueryFactory.create(String.format("PREFIX spr: <http://spinrdf.org/spr#> " +
				"SELECT * WHERE { LET (?rows := spr:rowCount(%1$s)) LET (?cols := spr:colCount(%1$s)) LET (?name := spr:colName(%1$s, 1)) " +
				"LET (?cell := spr:cell(%1$s, 1, 0)) LET (?other := spr:rowCount(<%2$st>)) }", table, TestSPINModules.EX), Syntax.syntaxARQ), data).execSelect().next();
		StringBuilder sb = new StringBuilder();
		for(String var : new String[] { "rows", "cols", "name", "cell", "other" }) {
			RDFNode node = solution.get(var);
			// URIs are appended in full and literals by lexical form, each followed by a space,
			// hence the trailing space in the expected text.
			sb.append(node.isLiteral() ? ((Literal) node).getLexicalForm() : node.toString()).append(' ');
		}
		Assert.assertEquals("2 2 v " + TestSPINModules.EX + "b t ", sb.toString());
	}
}
