/*
 * Checks that SPARQL query files survive a round trip through SPIN. For each file in the dawg test
 * data directory, run(String) reads the text, parses it with ARQ's QueryFactory, and converts it
 * with ARQ2SPIN into a SPIN Query inside a Jena model holding the sp ontology. It then prints that
 * query through StringPrintContext in three ways and parses each result again. The two-argument
 * run compares two of those reparses with the first parse, after alignPrefixes copies the original
 * prologue onto the reparsed query; the third rendering only has to parse. No query is ever
 * executed against data, and load and loadARQQuery give other code the same parsing without the
 * comparison.
 */
package org.norvovik.spin.arq;

import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.query.Syntax;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.shared.PrefixMapping;
import com.hp.hpl.jena.sparql.expr.NodeValue;

import java.net.URI;
import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.norvovik.core.io.SystemOntologies;
import org.norvovik.core.testing.TestUtil;
import org.norvovik.jenax.model.JenaUtil;
import org.norvovik.spin.model.Query;
import org.norvovik.spin.model.print.StringPrintContext;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.test.TestDataUtils;

/**
 * Declares no fields, and each test builds its own model and print contexts. The only state that
 * tests touch in common is the NodeValue logger level, which run(String) sets and then restores.
 */
public class TestDAWGQueries {
	
	@BeforeClass
	public static void checkWorkspace() throws Exception {
		// Every test reads its query from this test ontology, so it has to be present before any
		// test here runs. @BeforeClass runs this check once for the whole class.
		TestDataUtils.needsTestOntology("http://tests.spin.norvovik.org/testdata/dawg/");
	}

	/**
	 * Parses a test file and converts it to a SPIN Query in a fresh model holding the spin and sp
	 * ontologies. Any exception from loading, parsing or conversion reaches the caller unchanged.
	 */
	public static Query load(String fileName) throws Throwable {
		// Each call asks for its own model, so the triples that ARQ2SPIN writes for one file are
		// not mixed into the model of another call.
		Model model = JenaUtil.createDefaultModel();
		// The statements are copied into the new model. Anything the conversion adds therefore
		// lands in this model and not in the system ontology models it was filled from.
		model.add(SystemOntologies.get(URI.create(SPIN.BASE_URI)).listStatements());
		model.add(SystemOntologies.get(URI.create(SP.BASE_URI)).listStatements());
		String rq = loadRQFile(fileName);
		// Parsed with QueryFactory's default syntax, the same syntax run(String) uses for its
		// first parse, so a file that load accepts also gets past the first step of the round
		// trip.
		com.hp.hpl.jena.query.Query arq = QueryFactory.create(rq);
		// The converter flag false and the query URI passed below match the ones in run(String). A
		// query obtained from load is therefore built the same way as the one the tests print.
		ARQ2SPIN s2q = new ARQ2SPIN(model, false);
		return s2q.createQuery(arq, "http://uri");
	}


	/**
	 * Parses a test file with ARQ only, with no SPIN conversion. The same file path rules apply as
	 * in loadRQFile.
	 */
	public static com.hp.hpl.jena.query.Query loadARQQuery(String fileName) throws Throwable {
		// No model or ontology is set up here because no SPIN conversion takes place; the result
		// is the plain ARQ parse.
		String rq = loadRQFile(fileName);
		return QueryFactory.create(rq);
	}

	/**
	 * Round trip for one test file. It parses the file with ARQ, converts it to SPIN with
	 * ARQ2SPIN, prints it back in three configurations and reparses each result. The model here
	 * holds only the sp ontology, while load also adds spin.
	 */
	private void run(String fileName) throws Throwable {
		// A new model per run keeps one test's converted query out of the model of the next test.
		Model model = JenaUtil.createDefaultModel();
		model.add(SystemOntologies.get(URI.create(SP.BASE_URI)).listStatements());
		// The file is read before the logger is touched. A missing or unreadable file therefore
		// fails the test while the log level is still unchanged, and nothing needs restoring.
		String rq = loadRQFile(fileName);
		// Silences NodeValue log output below ERROR while the query is converted, printed and
		// reparsed. The finally block puts the previous level back even when a step throws, so
		// later tests see the original setting. If no level was set, getLevel returns null, and
		// setLevel(null) makes the logger inherit its level again.
		Logger logger = Logger.getLogger(NodeValue.class);
		Level oldLevel = logger.getLevel();
		logger.setLevel(Level.ERROR);
		try {
			// Parsing happens inside the try, so a file that QueryFactory rejects still reaches
			// the finally block and gets its logger level back.
			com.hp.hpl.jena.query.Query oldARQ = QueryFactory.create(rq);
			// Uses the same converter flag and query URI as load.
			ARQ2SPIN s2q = new ARQ2SPIN(model, false);
			// All three renderings below print this same spinQuery object, each through a new
			// StringPrintContext. Settings chosen for one rendering therefore do not carry into
			// the next.
			Query spinQuery = s2q.createQuery(oldARQ, "http://uri");
			// Both prefix modes must give a query equal to the original. A failure in either one
			// ends the test before the parse-only check below runs.
			run(oldARQ, spinQuery, true);
			run(oldARQ, spinQuery, false);
			// Third rendering, with prefixes used, extra prefixes enabled and prefix declarations
			// printed. Its text only has to parse under ARQ syntax: a parse exception fails the
			// test, but the parsed query is never compared with the original.
			StringPrintContext p = new StringPrintContext();
			// Only this rendering calls setPrintPrefixes. The equality renderings leave that
			// setting at whatever a new StringPrintContext starts with.
			p.setUsePrefixes(true);
			p.setUseExtraPrefixes(true);
			p.setPrintPrefixes(true);
			spinQuery.print(p);
			// The context is new and only this query has been printed into it, so the string holds
			// exactly this rendering.
			String newQueryString = p.getString();
			// syntaxARQ is ARQ's own syntax, a superset of standard SPARQL, so this parse accepts
			// constructs that a strict SPARQL parse would reject.
			QueryFactory.create(newQueryString, Syntax.syntaxARQ);
		}
		finally {
			logger.setLevel(oldLevel);
		}
	}
	
	/**
	 * Prints spinQuery once with the given prefix setting, reparses the text and asserts it equals
	 * oldARQ. oldARQ is only read; newARQ takes its base and prefixes.
	 */
	private void run(com.hp.hpl.jena.query.Query oldARQ, Query spinQuery, boolean usePrefixes) {
		// Each call gets a fresh context, so the text printed for the true rendering never ends up
		// in the string of the false rendering.
		StringPrintContext p = new StringPrintContext();
		// Extra prefixes stay off for the equality checks. They are switched on only in the
		// parse-only rendering in run(String).
		p.setUseExtraPrefixes(false);
		p.setUsePrefixes(usePrefixes);
		spinQuery.print(p);
		String newQueryString = p.getString();
		// Parsed with QueryFactory's default syntax, unlike the ARQ-syntax parse of the third
		// rendering.
		com.hp.hpl.jena.query.Query newARQ = QueryFactory.create(newQueryString);
		// The printed query's prologue depends on the print settings, so its base and prefixes can
		// differ from the original's. Without this step, assertEquals could fail on the prologue
		// alone. This must run before the assertion.
		alignPrefixes(oldARQ, newARQ);
		// ARQ's Query.equals compares parsed queries, not their text. A printed literal or IRI
		// written differently from the file still passes as long as both parse to the same terms.
		Assert.assertEquals(oldARQ, newARQ);
	}


	/**
	 * Overwrites the base and prefix mappings of newARQ with those of oldARQ, in place, so that
	 * the later equality check is not failed by the prologue alone. Only newARQ changes. Example:
	 * oldARQ maps prefix p to namespace A, and newARQ maps p to B and q to C. Afterwards newARQ
	 * maps p to A and q to C, and its patterns are untouched.
	 */
	public static void alignPrefixes(com.hp.hpl.jena.query.Query oldARQ, com.hp.hpl.jena.query.Query newARQ) {
		// The base is copied only when the original declared one explicitly. Otherwise newARQ
		// keeps whatever base its own parse gave it.
		if(oldARQ.explicitlySetBaseURI()) {
			// Only the base string is replaced. Patterns in newARQ keep the IRIs they were
			// resolved to when newARQ was parsed; they are not resolved again against the copied
			// base.
			newARQ.setBaseURI(oldARQ.getBaseURI());
		}
		// Read once and only read; the loop below writes to newARQ alone.
		PrefixMapping map = oldARQ.getPrefixMapping();
		// Prefixes are only added or overwritten, never removed, so a prefix that the printed
		// query declares and the original lacks stays in newARQ. The keys of getNsPrefixMap are
		// prefix Strings, hence the cast.
		for(Iterator it = map.getNsPrefixMap().keySet().iterator(); it.hasNext(); ) {
			String prefix = (String) it.next();
			// The namespace is looked up again by key from the same mapping, which gives the
			// namespace bound to that prefix in oldARQ.
			String namespace = map.getNsPrefixURI(prefix);
			// An existing binding in newARQ for the same prefix is replaced. A prefix that only
			// newARQ has is left as it is.
			newARQ.setPrefix(prefix, namespace);
		}
	}


	/**
	 * fileName is appended verbatim to the directory path, so it must carry the .rq extension and
	 * any subpath itself.
	 */
	private static String loadRQFile(String fileName) throws Throwable {
		// The path has no scheme, so where the file is actually found depends on how
		// TestUtil.loadTextFile resolves a relative name. It is the directory that checkWorkspace
		// requires, written without the scheme. Example: run("ask-1.rq") reads that directory path
		// followed directly by ask-1.rq.
		return TestUtil.loadTextFile("tests.spin.norvovik.org/testdata/dawg/" + fileName);
	}

	/**
	 * Each test passes one file name to run. A test fails if loading, conversion, printing, any
	 * reparse or the equality check throws.
	 */
	@Test
	public void testAsk1() throws Throwable {
		// Traced for this file: ask-1.rq is read and parsed, then converted to SPIN. It is printed
		// with prefixes, reparsed and compared, then printed without prefixes, reparsed and
		// compared. Finally it is printed with prefix declarations and parsed under syntaxARQ.
		run("ask-1.rq");
	}

	@Test
	public void testAsk2() throws Throwable {
		run("ask-2.rq");
	}

	@Test
	public void testAsk3() throws Throwable {
		run("ask-3.rq");
	}

	@Test
	public void testAsk4() throws Throwable {
		run("ask-4.rq");
	}

	@Test
	public void testAsk5() throws Throwable {
		run("ask-5.rq");
	}

	@Test
	public void testAsk6() throws Throwable {
		run("ask-6.rq");
	}

	@Test
	public void testAsk7() throws Throwable {
		run("ask-7.rq");
	}

	@Test
	public void testAsk8() throws Throwable {
		run("ask-8.rq");
	}

	/**
	 * Whatever constructs a file uses, QueryFactory's default syntax parses both its original text
	 * and the two printed renderings that are compared. Only the third rendering is parsed under
	 * syntaxARQ.
	 */
	@Test
	public void testAssign1() throws Throwable {
		run("assign-1.rq");
	}

	@Test
	public void testAssign4() throws Throwable {
		run("assign-4.rq");
	}

	@Test
	public void testAssign5() throws Throwable {
		run("assign-5.rq");
	}

	@Test
	public void testAssign6() throws Throwable {
		run("assign-6.rq");
	}

	@Test
	public void testBadLex1() throws Throwable {
		// This file goes through the same equality round trip as every other one. Any NodeValue
		// log output below ERROR raised while handling it is muted by run.
		run("bad-lex-1.rq");
	}

	@Test
	public void testBadLex2() throws Throwable {
		run("bad-lex-2.rq");
	}

	/**
	 * These files concern the prologue, the part of a query that alignPrefixes overwrites before
	 * the comparison. A printed prefix bound to a different namespace than in the file is replaced
	 * first, so it cannot by itself fail the equality checks.
	 */
	@Test
	public void testBasePrefix1() throws Throwable {
		run("base-prefix-1.rq");
	}

	@Test
	public void testBasePrefix2() throws Throwable {
		run("base-prefix-2.rq");
	}

	@Test
	public void testBasePrefix3() throws Throwable {
		run("base-prefix-3.rq");
	}

	@Test
	public void testBasePrefix4() throws Throwable {
		run("base-prefix-4.rq");
	}

	@Test
	public void testBasePrefix5() throws Throwable {
		run("base-prefix-5.rq");
	}

	@Test
	public void testBgpNoMatch() throws Throwable {
		run("bgp-no-match.rq");
	}

	/**
	 * File names are passed exactly as written, mixed case included, as with EBV here. loadRQFile
	 * adds only the directory path in front and changes nothing else.
	 */
	@Test
	public void testBooleanEBVCanonical() throws Throwable {
		run("boolean-EBV-canonical.rq");
	}

	@Test
	public void testBooleanEquivFALSE() throws Throwable {
		run("boolean-equiv-FALSE.rq");
	}

	@Test
	public void testBooleanEquivTRUE() throws Throwable {
		run("boolean-equiv-TRUE.rq");
	}

	@Test
	public void testBooleanEquivXsdType() throws Throwable {
		run("boolean-equiv-xsdType.rq");
	}

	@Test
	public void testBooleanFalseCanonical() throws Throwable {
		run("boolean-false-canonical.rq");
	}

	@Test
	public void testBooleanLogicalOR() throws Throwable {
		run("boolean-logical-OR.rq");
	}

	@Test
	public void testBooleanTrueCanonical() throws Throwable {
		run("boolean-true-canonical.rq");
	}

	/**
	 * The string, not the method name, decides which file is loaded. Here the file has no hyphen
	 * before its number.
	 */
	@Test
	public void testBound1() throws Throwable {
		run("bound1.rq");
	}

	@Test
	public void testCastBool() throws Throwable {
		run("cast-bool.rq");
	}

	@Test
	public void testCastDbl() throws Throwable {
		run("cast-dbl.rq");
	}

	@Test
	public void testCastDec() throws Throwable {
		run("cast-dec.rq");
	}

	@Test
	public void testCastDT() throws Throwable {
		// The method name spells DT while the file name spells dT; only the string literal is used
		// to find the file.
		run("cast-dT.rq");
	}

	@Test
	public void testCastFlt() throws Throwable {
		run("cast-flt.rq");
	}

	@Test
	public void testCastInt() throws Throwable {
		run("cast-int.rq");
	}

	@Test
	public void testCastStr() throws Throwable {
		run("cast-str.rq");
	}

	@Test
	public void testContainer1() throws Throwable {
		run("container-1.rq");
	}

	@Test
	public void testContainer2() throws Throwable {
		run("container-2.rq");
	}

	@Test
	public void testContainer3() throws Throwable {
		run("container-3.rq");
	}

	@Test
	public void testContainer4() throws Throwable {
		run("container-4.rq");
	}

	@Test
	public void testContainer5() throws Throwable {
		run("container-5.rq");
	}

	@Test
	public void testContainer6() throws Throwable {
		run("container-6.rq");
	}

	@Test
	public void testContainer7() throws Throwable {
		run("container-7.rq");
	}

	@Test
	public void testContainer8() throws Throwable {
		run("container-8.rq");
	}

	/**
	 * No query in this class is run against data, so a dataset that a query names is not fetched.
	 * Only its parsing, conversion and printing are tested.
	 */
	@Test
	public void testDataset01() throws Throwable {
		run("dataset-01.rq");
	}

	@Test
	public void testDataset02() throws Throwable {
		run("dataset-02.rq");
	}

	@Test
	public void testDataset03() throws Throwable {
		run("dataset-03.rq");
	}

	@Test
	public void testDataset04() throws Throwable {
		run("dataset-04.rq");
	}

	@Test
	public void testDataset05() throws Throwable {
		run("dataset-05.rq");
	}

	@Test
	public void testDataset06() throws Throwable {
		run("dataset-06.rq");
	}

	@Test
	public void testDataset07() throws Throwable {
		run("dataset-07.rq");
	}

	@Test
	public void testDataset08() throws Throwable {
		run("dataset-08.rq");
	}

	@Test
	public void testDataset09() throws Throwable {
		run("dataset-09.rq");
	}

	@Test
	public void testDataset09b() throws Throwable {
		run("dataset-09b.rq");
	}

	@Test
	public void testDataset10() throws Throwable {
		run("dataset-10.rq");
	}

	@Test
	public void testDataset10b() throws Throwable {
		run("dataset-10b.rq");
	}

	// Not run: no @Test annotation
	public void testDataset11() throws Throwable {
		run("dataset-11.rq");
	}

	// Not run: no @Test annotation
	public void testDataset12() throws Throwable {
		run("dataset-12.rq");
	}

	// Not run: no @Test annotation
	public void testDataset12b() throws Throwable {
		run("dataset-12b.rq");
	}

	@Test
	public void testDate1() throws Throwable {
		run("date-1.rq");
	}

	@Test
	public void testDate2() throws Throwable {
		run("date-2.rq");
	}

	@Test
	public void testDate3() throws Throwable {
		run("date-3.rq");
	}

	@Test
	public void testDate4() throws Throwable {
		run("date-4.rq");
	}

	@Test
	public void testDawgQuery001() throws Throwable {
		run("dawg-query-001.rq");
	}

	@Test
	public void testDawgQuery002() throws Throwable {
		run("dawg-query-002.rq");
	}

	@Test
	public void testDawgQuery003() throws Throwable {
		run("dawg-query-003.rq");
	}

	@Test
	public void testDawgQuery004() throws Throwable {
		run("dawg-query-004.rq");
	}

	@Test
	public void testDawgTp01() throws Throwable {
		run("dawg-tp-01.rq");
	}

	@Test
	public void testDawgTp02() throws Throwable {
		run("dawg-tp-02.rq");
	}

	@Test
	public void testDawgTp03() throws Throwable {
		run("dawg-tp-03.rq");
	}

	@Test
	public void testDawgTp04() throws Throwable {
		run("dawg-tp-04.rq");
	}

	@Test
	public void testDawgTp05() throws Throwable {
		run("dawg-tp-05.rq");
	}

	/**
	 * run does not branch on the query form. DESCRIBE files take the same steps as ASK, SELECT and
	 * CONSTRUCT files and must survive conversion, printing and both comparisons the same way.
	 */
	@Test
	public void testDescribe01() throws Throwable {
		run("describe-01.rq");
	}

	@Test
	public void testDescribe02() throws Throwable {
		run("describe-02.rq");
	}

	@Test
	public void testDescribe03() throws Throwable {
		run("describe-03.rq");
	}

	@Test
	public void testDescribe04() throws Throwable {
		run("describe-04.rq");
	}

	@Test
	public void testDescribe05() throws Throwable {
		run("describe-05.rq");
	}

	@Test
	public void testDistinct1() throws Throwable {
		run("distinct-1.rq");
	}

	@Test
	public void testDistinct2() throws Throwable {
		run("distinct-2.rq");
	}

	@Test
	public void testDistinctStar1() throws Throwable {
		run("distinct-star-1.rq");
	}

	@Test
	public void testDtQuery1() throws Throwable {
		run("dt-query-1.rq");
	}

	@Test
	public void testDtQuery2() throws Throwable {
		run("dt-query-2.rq");
	}

	@Test
	public void testDtQuery3() throws Throwable {
		run("dt-query-3.rq");
	}

	@Test
	public void testDtQuery4() throws Throwable {
		run("dt-query-4.rq");
	}

	@Test
	public void testDtQuery5() throws Throwable {
		run("dt-query-5.rq");
	}

	@Test
	public void testEx11_0() throws Throwable {
		run("ex11_0.rq");
	}

	@Test
	public void testEx11_1() throws Throwable {
		run("ex11_1.rq");
	}

	@Test
	public void testEx11_2_3_1_0() throws Throwable {
		// Java method names cannot contain dots, so the dotted file name appears with underscores
		// in the method name. The other ex11.2.3 tests follow the same pattern.
		run("ex11.2.3.1_0.rq");
	}

	@Test
	public void testEx11_2_3_1_1() throws Throwable {
		run("ex11.2.3.1_1.rq");
	}

	@Test
	public void testEx11_2_3_2_0() throws Throwable {
		run("ex11.2.3.2_0.rq");
	}

	@Test
	public void testEx11_2_3_2_1() throws Throwable {
		run("ex11.2.3.2_1.rq");
	}

	@Test
	public void testEx11_2_3_3_0() throws Throwable {
		run("ex11.2.3.3_0.rq");
	}

	@Test
	public void testEx11_2_3_4_0() throws Throwable {
		run("ex11.2.3.4_0.rq");
	}

	@Test
	public void testEx11_2_3_5_0() throws Throwable {
		run("ex11.2.3.5_0.rq");
	}

	@Test
	public void testEx11_2_3_6_0() throws Throwable {
		run("ex11.2.3.6_0.rq");
	}

	@Test
	public void testEx11_2_3_7_0() throws Throwable {
		run("ex11.2.3.7_0.rq");
	}

	@Test
	public void testEx11_2_3_8_0() throws Throwable {
		run("ex11.2.3.8_0.rq");
	}

	@Test
	public void testEx2_1a() throws Throwable {
		// The hyphens in this file name appear as underscores in the method name; the string keeps
		// the hyphens.
		run("ex2-1a.rq");
	}

	@Test
	public void testEx2_1b() throws Throwable {
		run("ex2-1b.rq");
	}

	@Test
	public void testEx2_1c() throws Throwable {
		run("ex2-1c.rq");
	}

	@Test
	public void testEx2_1e() throws Throwable {
		run("ex2-1e.rq");
	}

	@Test
	public void testEx2_2a() throws Throwable {
		run("ex2-2a.rq");
	}

	@Test
	public void testEx2_3a() throws Throwable {
		run("ex2-3a.rq");
	}

	@Test
	public void testEx2_4a() throws Throwable {
		run("ex2-4a.rq");
	}

	@Test
	public void testEx3() throws Throwable {
		run("ex3.rq");
	}

	@Test
	public void testExampleExt1() throws Throwable {
		run("example-ext-1.rq");
	}

	@Test
	public void testExampleExt2() throws Throwable {
		run("example-ext-2.rq");
	}

	@Test
	public void testExampleExt3() throws Throwable {
		run("example-ext-3.rq");
	}

	@Test
	public void testExpr1() throws Throwable {
		run("expr-1.rq");
	}

	@Test
	public void testExpr2() throws Throwable {
		run("expr-2.rq");
	}

	@Test
	public void testExpr3() throws Throwable {
		run("expr-3.rq");
	}

	@Test
	public void testExpr4() throws Throwable {
		run("expr-4.rq");
	}

	@Test
	public void testExpr5() throws Throwable {
		run("expr-5.rq");
	}

	@Test
	public void testExtendedTypeEqPass() throws Throwable {
		run("extendedType-eq-pass.rq");
	}

	@Test
	public void testExtendedTypeGraph() throws Throwable {
		run("extendedType-graph.rq");
	}

	@Test
	public void testExtendedTypeLiteralEq() throws Throwable {
		run("extendedType-literal-eq.rq");
	}

	@Test
	public void testExtendedTypeLiteralNe() throws Throwable {
		run("extendedType-literal-ne.rq");
	}

	@Test
	public void testExtendedTypeNeFail() throws Throwable {
		run("extendedType-ne-fail.rq");
	}

	@Test
	public void testFilter1() throws Throwable {
		run("filter-1.rq");
	}

	@Test
	public void testFilterNested1() throws Throwable {
		run("filter-nested-1.rq");
	}

	@Test
	public void testFilterNested2() throws Throwable {
		run("filter-nested-2.rq");
	}

	@Test
	public void testFilterPlacement1() throws Throwable {
		run("filter-placement-1.rq");
	}

	@Test
	public void testFilterPlacement2() throws Throwable {
		run("filter-placement-2.rq");
	}

	@Test
	public void testFilterPlacement3() throws Throwable {
		run("filter-placement-3.rq");
	}

	@Test
	public void testFilterScope() throws Throwable {
		// The method name leaves out the -1 suffix of the file it loads.
		run("filter-scope-1.rq");
	}

	@Test
	public void testFunc01() throws Throwable {
		run("func-01.rq");
	}

	@Test
	public void testFunc02() throws Throwable {
		run("func-02.rq");
	}

	@Test
	public void testFunc03() throws Throwable {
		run("func-03.rq");
	}

	@Test
	public void testFunc04() throws Throwable {
		run("func-04.rq");
	}

	@Test
	public void testFuncSha1sum1() throws Throwable {
		run("func-sha1sum-1.rq");
	}

	@Test
	public void testFuncSha1sum2() throws Throwable {
		run("func-sha1sum-2.rq");
	}

	@Test
	public void testGraph03() throws Throwable {
		run("graph-03.rq");
	}

	@Test
	public void testGraph07() throws Throwable {
		run("graph-07.rq");
	}

	@Test
	public void testJoinCombo1() throws Throwable {
		run("join-combo-1.rq");
	}

	@Test
	public void testJoinCombo2() throws Throwable {
		run("join-combo-2.rq");
	}

	/**
	 * Declared after the join-combo tests instead of next to graph-07. Where a test sits in the
	 * class has no effect, because JUnit 4 does not promise to run methods in source order and
	 * these tests share no state.
	 */
	@Test
	public void testGraph08() throws Throwable {
		run("graph-08.rq");
	}

	@Test
	public void testLarqQ1() throws Throwable {
		run("larq-q-1.rq");
	}

	@Test
	public void testLarqQ2() throws Throwable {
		run("larq-q-2.rq");
	}

	@Test
	public void testLarqQ3() throws Throwable {
		run("larq-q-3.rq");
	}

	@Test
	public void testLarqQ4() throws Throwable {
		run("larq-q-4.rq");
	}

	@Test
	public void testLarqQ5() throws Throwable {
		run("larq-q-5.rq");
	}

	@Test
	public void testLarqQ6() throws Throwable {
		run("larq-q-6.rq");
	}

	@Test
	public void testLarqQ7() throws Throwable {
		run("larq-q-7.rq");
	}

	@Test
	public void testList1() throws Throwable {
		run("list-1.rq");
	}

	@Test
	public void testList2() throws Throwable {
		run("list-2.rq");
	}

	@Test
	public void testList3() throws Throwable {
		run("list-3.rq");
	}

	@Test
	public void testList4() throws Throwable {
		run("list-4.rq");
	}

	@Test
	public void testList5() throws Throwable {
		run("list-5.rq");
	}

	@Test
	public void testNamespace1() throws Throwable {
		run("namespace-1.rq");
	}

	@Test
	public void testNormalization02() throws Throwable {
		run("normalization-02.rq");
	}

	@Test
	public void testNormalization03() throws Throwable {
		run("normalization-03.rq");
	}

	@Test
	public void testOpenCmp01() throws Throwable {
		run("open-cmp-01.rq");
	}

	@Test
	public void testOpenCmp02() throws Throwable {
		run("open-cmp-02.rq");
	}

	@Test
	public void testOpenEq12() throws Throwable {
		run("open-eq-12.rq");
	}

	@Test
	public void testOpt01() throws Throwable {
		run("opt-01.rq");
	}

	@Test
	public void testOpt02() throws Throwable {
		run("opt-02.rq");
	}

	@Test
	public void testOpt03() throws Throwable {
		run("opt-03.rq");
	}

	/**
	 * Each numbered file has its own method. A failure in one is reported for that method alone,
	 * and the rest of the group still runs.
	 */
	@Test
	public void testOptEquals01() throws Throwable {
		run("opt-equals-01.rq");
	}

	@Test
	public void testOptEquals02() throws Throwable {
		run("opt-equals-02.rq");
	}

	@Test
	public void testOptEquals03() throws Throwable {
		run("opt-equals-03.rq");
	}

	@Test
	public void testOptEquals04() throws Throwable {
		run("opt-equals-04.rq");
	}

	@Test
	public void testOptEquals05() throws Throwable {
		run("opt-equals-05.rq");
	}

	@Test
	public void testOptEquals06() throws Throwable {
		run("opt-equals-06.rq");
	}

	@Test
	public void testOptEquals07() throws Throwable {
		run("opt-equals-07.rq");
	}

	@Test
	public void testOptEquals08() throws Throwable {
		run("opt-equals-08.rq");
	}

	@Test
	public void testOptEquals09() throws Throwable {
		run("opt-equals-09.rq");
	}

	@Test
	public void testOptEquals10() throws Throwable {
		run("opt-equals-10.rq");
	}

	@Test
	public void testOptFilter1() throws Throwable {
		run("opt-filter-1.rq");
	}

	@Test
	public void testOptFilter2() throws Throwable {
		run("opt-filter-2.rq");
	}

	@Test
	public void testOptFilter3() throws Throwable {
		run("opt-filter-3.rq");
	}

	@Test
	public void testOptFilter4() throws Throwable {
		run("opt-filter-4.rq");
	}

	@Test
	public void testOptSameTerm01() throws Throwable {
		run("opt-sameTerm-01.rq");
	}

	@Test
	public void testOptSameTerm02() throws Throwable {
		run("opt-sameTerm-02.rq");
	}

	@Test
	public void testOptSameTerm03() throws Throwable {
		run("opt-sameTerm-03.rq");
	}

	@Test
	public void testOptSameTerm04() throws Throwable {
		run("opt-sameTerm-04.rq");
	}

	@Test
	public void testOptSameTerm05() throws Throwable {
		run("opt-sameTerm-05.rq");
	}

	@Test
	public void testOptSameTerm06() throws Throwable {
		run("opt-sameTerm-06.rq");
	}

	@Test
	public void testOptSameTerm07() throws Throwable {
		run("opt-sameTerm-07.rq");
	}

	@Test
	public void testOptSameTerm08() throws Throwable {
		run("opt-sameTerm-08.rq");
	}

	@Test
	public void testOptSameTerm09() throws Throwable {
		run("opt-sameTerm-09.rq");
	}

	@Test
	public void testOptSameTerm10() throws Throwable {
		run("opt-sameTerm-10.rq");
	}

	@Test
	public void testOrder1() throws Throwable {
		run("order-1.rq");
	}

	@Test
	public void testOrder2() throws Throwable {
		run("order-2.rq");
	}

	@Test
	public void testOrder3() throws Throwable {
		run("order-3.rq");
	}

	/**
	 * Whether two parsed queries containing blank nodes count as equal is decided by ARQ's
	 * Query.equals on the parsed structures, just as for every other file.
	 */
	@Test
	public void testQBlank1() throws Throwable {
		run("q-blank-1.rq");
	}

	@Test
	public void testQDatatype1() throws Throwable {
		run("q-datatype-1.rq");
	}

	@Test
	public void testQDatatype2() throws Throwable {
		run("q-datatype-2.rq");
	}

	@Test
	public void testQDatatype3() throws Throwable {
		run("q-datatype-3.rq");
	}

	@Test
	public void testQDs2() throws Throwable {
		run("q-ds-2.rq");
	}

	@Test
	public void testQDs3() throws Throwable {
		run("q-ds-3.rq");
	}

	@Test
	public void testQDs4() throws Throwable {
		run("q-ds-4.rq");
	}

	// Not run: no @Test annotation
	public void testQDs5() throws Throwable {
		run("q-ds-5.rq");
	}

	@Test
	public void testQExpr1() throws Throwable {
		run("q-expr-1.rq");
	}

	@Test
	public void testQExpr2() throws Throwable {
		run("q-expr-2.rq");
	}

	@Test
	public void testQExpr3() throws Throwable {
		run("q-expr-3.rq");
	}

	@Test
	public void testQExpr4() throws Throwable {
		run("q-expr-4.rq");
	}

	@Test
	public void testQF1() throws Throwable {
		run("q-f1.rq");
	}

	@Test
	public void testQF2() throws Throwable {
		run("q-f2.rq");
	}

	@Test
	public void testQIri1() throws Throwable {
		run("q-iri-1.rq");
	}

	@Test
	public void testQIsliteral1() throws Throwable {
		run("q-isliteral-1.rq");
	}

	@Test
	public void testQLang1() throws Throwable {
		run("q-lang-1.rq");
	}

	@Test
	public void testQLang2() throws Throwable {
		run("q-lang-2.rq");
	}

	@Test
	public void testQLang3() throws Throwable {
		run("q-lang-3.rq");
	}

	@Test
	public void testQLangMatches1() throws Throwable {
		run("q-langMatches-1.rq");
	}

	@Test
	public void testQLangMatches2() throws Throwable {
		run("q-langMatches-2.rq");
	}

	@Test
	public void testQLangMatches3() throws Throwable {
		run("q-langMatches-3.rq");
	}

	@Test
	public void testQLangMatches4() throws Throwable {
		run("q-langMatches-4.rq");
	}

	/**
	 * The whole name, including the repeated de-de part and its mixed case, is passed verbatim to
	 * loadRQFile.
	 */
	@Test
	public void testQLangMatchesDeDe() throws Throwable {
		run("q-langMatches-de-de.rq");
	}

	@Test
	public void testQOptComplex1() throws Throwable {
		run("q-opt-complex-1.rq");
	}

	@Test
	public void testQOptComplex2() throws Throwable {
		run("q-opt-complex-2.rq");
	}

	@Test
	public void testQOptComplex3() throws Throwable {
		run("q-opt-complex-3.rq");
	}

	@Test
	public void testQOptComplex4() throws Throwable {
		run("q-opt-complex-4.rq");
	}

	@Test
	public void testQOpt1() throws Throwable {
		run("q-opt1.rq");
	}

	@Test
	public void testQOpt2() throws Throwable {
		run("q-opt2.rq");
	}

	@Test
	public void testQOpt3() throws Throwable {
		run("q-opt3.rq");
	}

	@Test
	public void testQOpt4() throws Throwable {
		run("q-opt4.rq");
	}

	@Test
	public void testQRegex1() throws Throwable {
		run("q-regex-1.rq");
	}

	@Test
	public void testQRegex2() throws Throwable {
		run("q-regex-2.rq");
	}

	@Test
	public void testQRegex3() throws Throwable {
		run("q-regex-3.rq");
	}

	@Test
	public void testQRegex4() throws Throwable {
		run("q-regex-4.rq");
	}

	@Test
	public void testQRegex5() throws Throwable {
		run("q-regex-5.rq");
	}

	@Test
	public void testQReif1() throws Throwable {
		run("q-reif-1.rq");
	}

	@Test
	public void testQReif2() throws Throwable {
		run("q-reif-2.rq");
	}

	@Test
	public void testQSeq01() throws Throwable {
		run("q-seq-01.rq");
	}

	@Test
	public void testQSeq02() throws Throwable {
		run("q-seq-02.rq");
	}

	@Test
	public void testQSeq03() throws Throwable {
		run("q-seq-03.rq");
	}

	@Test
	public void testQSeq04() throws Throwable {
		run("q-seq-04.rq");
	}

	@Test
	public void testQSeq05() throws Throwable {
		run("q-seq-05.rq");
	}

	@Test
	public void testQSeq06() throws Throwable {
		run("q-seq-06.rq");
	}

	@Test
	public void testQSeq07() throws Throwable {
		run("q-seq-07.rq");
	}

	@Test
	public void testQSeq08() throws Throwable {
		run("q-seq-08.rq");
	}

	@Test
	public void testQSeq09() throws Throwable {
		run("q-seq-09.rq");
	}

	@Test
	public void testQSeq10() throws Throwable {
		run("q-seq-10.rq");
	}

	@Test
	public void testQSeq11() throws Throwable {
		run("q-seq-11.rq");
	}

	@Test
	public void testQSeq12() throws Throwable {
		run("q-seq-12.rq");
	}

	@Test
	public void testQStr1() throws Throwable {
		run("q-str-1.rq");
	}

	@Test
	public void testQStr2() throws Throwable {
		run("q-str-2.rq");
	}

	@Test
	public void testQStr3() throws Throwable {
		run("q-str-3.rq");
	}

	@Test
	public void testQStr4() throws Throwable {
		run("q-str-4.rq");
	}

	@Test
	public void testQUri1() throws Throwable {
		run("q-uri-1.rq");
	}

	@Test
	public void testQueryBev1() throws Throwable {
		run("query-bev-1.rq");
	}

	@Test
	public void testQueryBev2() throws Throwable {
		run("query-bev-2.rq");
	}

	@Test
	public void testQueryBev3() throws Throwable {
		run("query-bev-3.rq");
	}

	@Test
	public void testQueryBev4() throws Throwable {
		run("query-bev-4.rq");
	}

	@Test
	public void testQueryBev5() throws Throwable {
		run("query-bev-5.rq");
	}

	@Test
	public void testQueryBev6() throws Throwable {
		run("query-bev-6.rq");
	}

	@Test
	public void testQueryGe1() throws Throwable {
		run("query-ge-1.rq");
	}

	@Test
	public void testQueryLe1() throws Throwable {
		run("query-le-1.rq");
	}

	@Test
	public void testQueryMinus1() throws Throwable {
		run("query-minus-1.rq");
	}

	@Test
	public void testQueryMul1() throws Throwable {
		run("query-mul-1.rq");
	}

	@Test
	public void testQueryPlus1() throws Throwable {
		run("query-plus-1.rq");
	}

	@Test
	public void testQueryReif1() throws Throwable {
		run("query-reif-1.rq");
	}

	@Test
	public void testQueryReif2() throws Throwable {
		run("query-reif-2.rq");
	}

	@Test
	public void testQuerySortBuiltin() throws Throwable {
		run("query-sort-builtin.rq");
	}

	@Test
	public void testQuerySortFunction() throws Throwable {
		run("query-sort-function.rq");
	}

	@Test
	public void testQuerySortNumbers() throws Throwable {
		run("query-sort-numbers.rq");
	}

	@Test
	public void testQuerySubgraph() throws Throwable {
		run("query-subgraph.rq");
	}

	@Test
	public void testQueryUnminus1() throws Throwable {
		run("query-unminus-1.rq");
	}

	@Test
	public void testQueryUnplus1() throws Throwable {
		run("query-unplus-1.rq");
	}

	/**
	 * The comparison is between parsed queries. A literal that the printer writes with a different
	 * quote style than the file used still passes if both parse to the same literal.
	 */
	@Test
	public void testQuotes1() throws Throwable {
		run("quotes-1.rq");
	}

	@Test
	public void testQuotes2() throws Throwable {
		run("quotes-2.rq");
	}

	@Test
	public void testQuotes3() throws Throwable {
		run("quotes-3.rq");
	}

	@Test
	public void testQuotes4() throws Throwable {
		run("quotes-4.rq");
	}

	@Test
	public void testReduced1() throws Throwable {
		run("reduced-1.rq");
	}

	@Test
	public void testReduced2() throws Throwable {
		run("reduced-2.rq");
	}

	@Test
	public void testSeq1() throws Throwable {
		run("seq-1.rq");
	}

	@Test
	public void testSort1() throws Throwable {
		run("sort-1.rq");
	}

	@Test
	public void testSort2() throws Throwable {
		run("sort-2.rq");
	}

	@Test
	public void testSort3() throws Throwable {
		run("sort-3.rq");
	}

	@Test
	public void testSplitIRI1() throws Throwable {
		run("splitIRI-1.rq");
	}

	@Test
	public void testSplitIRI2() throws Throwable {
		run("splitIRI-2.rq");
	}

	@Test
	public void testSplitIRI3() throws Throwable {
		run("splitIRI-3.rq");
	}

	@Test
	public void testSplitIRI4() throws Throwable {
		run("splitIRI-4.rq");
	}

	@Test
	public void testSplitIRI5() throws Throwable {
		run("splitIRI-5.rq");
	}

	@Test
	public void testSplitIRI6() throws Throwable {
		run("splitIRI-6.rq");
	}

	@Test
	public void testSplitIRI7() throws Throwable {
		run("splitIRI-7.rq");
	}

	@Test
	public void testSplitIRI8() throws Throwable {
		run("splitIRI-8.rq");
	}

	@Test
	public void testSplitIRI9() throws Throwable {
		run("splitIRI-9.rq");
	}

	@Test
	public void testSpoo1() throws Throwable {
		run("spoo-1.rq");
	}

	/**
	 * A file that QueryFactory rejects fails at the first parse in run(String), before any SPIN
	 * conversion or printing takes place.
	 */
	@Test
	public void testSyntax001() throws Throwable {
		run("syntax-001.rq");
	}

	@Test
	public void testSyntax002() throws Throwable {
		run("syntax-002.rq");
	}

	@Test
	public void testSyntax003() throws Throwable {
		run("syntax-003.rq");
	}

	@Test
	public void testSyntax004() throws Throwable {
		run("syntax-004.rq");
	}

	@Test
	public void testSyntaxBasic01() throws Throwable {
		run("syntax-basic-01.rq");
	}

	@Test
	public void testSyntaxBasic02() throws Throwable {
		run("syntax-basic-02.rq");
	}

	@Test
	public void testSyntaxBasic03() throws Throwable {
		run("syntax-basic-03.rq");
	}

	@Test
	public void testSyntaxBasic04() throws Throwable {
		run("syntax-basic-04.rq");
	}

	@Test
	public void testSyntaxBasic05() throws Throwable {
		run("syntax-basic-05.rq");
	}

	@Test
	public void testSyntaxBasic06() throws Throwable {
		run("syntax-basic-06.rq");
	}

	@Test
	public void testSyntaxBnode01() throws Throwable {
		run("syntax-bnode-01.rq");
	}

	@Test
	public void testSyntaxBnode02() throws Throwable {
		run("syntax-bnode-02.rq");
	}

	@Test
	public void testSyntaxBnode03() throws Throwable {
		run("syntax-bnode-03.rq");
	}

	@Test
	public void testSyntaxBnodes01() throws Throwable {
		run("syntax-bnodes-01.rq");
	}

	@Test
	public void testSyntaxBnodes02() throws Throwable {
		run("syntax-bnodes-02.rq");
	}

	@Test
	public void testSyntaxBnodes03() throws Throwable {
		run("syntax-bnodes-03.rq");
	}

	@Test
	public void testSyntaxBnodes04() throws Throwable {
		run("syntax-bnodes-04.rq");
	}

	@Test
	public void testSyntaxBnodes05() throws Throwable {
		run("syntax-bnodes-05.rq");
	}

	@Test
	public void testSyntaxDataset01() throws Throwable {
		run("syntax-dataset-01.rq");
	}

	@Test
	public void testSyntaxDataset02() throws Throwable {
		run("syntax-dataset-02.rq");
	}

	// Not run: no @Test annotation
	public void testSyntaxDataset03() throws Throwable {
		run("syntax-dataset-03.rq");
	}

	// Not run: no @Test annotation
	public void testSyntaxDataset04() throws Throwable {
		run("syntax-dataset-04.rq");
	}

	/**
	 * Escape sequences in the file are turned into their characters by the first parse. The
	 * comparison then works on those parsed values and not on the escaped text.
	 */
	@Test
	public void testSyntaxEsc01() throws Throwable {
		run("syntax-esc-01.rq");
	}

	@Test
	public void testSyntaxEsc02() throws Throwable {
		run("syntax-esc-02.rq");
	}

	@Test
	public void testSyntaxEsc03() throws Throwable {
		run("syntax-esc-03.rq");
	}

	@Test
	public void testSyntaxEsc04() throws Throwable {
		run("syntax-esc-04.rq");
	}

	@Test
	public void testSyntaxEsc05() throws Throwable {
		run("syntax-esc-05.rq");
	}

	@Test
	public void testSyntaxExpr01() throws Throwable {
		run("syntax-expr-01.rq");
	}

	@Test
	public void testSyntaxExpr02() throws Throwable {
		run("syntax-expr-02.rq");
	}

	@Test
	public void testSyntaxExpr03() throws Throwable {
		run("syntax-expr-03.rq");
	}

	@Test
	public void testSyntaxExpr04() throws Throwable {
		run("syntax-expr-04.rq");
	}

	@Test
	public void testSyntaxExpr05() throws Throwable {
		run("syntax-expr-05.rq");
	}

	@Test
	public void testSyntaxFormAsk02() throws Throwable {
		run("syntax-form-ask-02.rq");
	}

	@Test
	public void testSyntaxFormConstruct01() throws Throwable {
		// Unlike most files here, this name has no hyphen between construct and its number, and
		// the method name follows the file.
		run("syntax-form-construct01.rq");
	}

	@Test
	public void testSyntaxFormConstruct02() throws Throwable {
		run("syntax-form-construct02.rq");
	}

	@Test
	public void testSyntaxFormConstruct03() throws Throwable {
		run("syntax-form-construct03.rq");
	}

	@Test
	public void testSyntaxFormConstruct04() throws Throwable {
		run("syntax-form-construct04.rq");
	}

	@Test
	public void testSyntaxFormConstruct06() throws Throwable {
		run("syntax-form-construct06.rq");
	}

	@Test
	public void testSyntaxFormDescribe01() throws Throwable {
		run("syntax-form-describe01.rq");
	}

	@Test
	public void testSyntaxFormDescribe02() throws Throwable {
		run("syntax-form-describe02.rq");
	}

	@Test
	public void testSyntaxFormSelect01() throws Throwable {
		run("syntax-form-select-01.rq");
	}

	@Test
	public void testSyntaxFormSelect02() throws Throwable {
		run("syntax-form-select-02.rq");
	}

	@Test
	public void testSyntaxForms01() throws Throwable {
		run("syntax-forms-01.rq");
	}

	// Not run: no @Test annotation
	public void testSyntaxForms02() throws Throwable {
		run("syntax-forms-02.rq");
	}

	@Test
	public void testSyntaxFunction01() throws Throwable {
		run("syntax-function-01.rq");
	}

	@Test
	public void testSyntaxFunction02() throws Throwable {
		run("syntax-function-02.rq");
	}

	@Test
	public void testSyntaxFunction03() throws Throwable {
		run("syntax-function-03.rq");
	}

	@Test
	public void testSyntaxFunction04() throws Throwable {
		run("syntax-function-04.rq");
	}

	@Test
	public void testSyntaxGeneral01() throws Throwable {
		run("syntax-general-01.rq");
	}

	@Test
	public void testSyntaxGeneral02() throws Throwable {
		run("syntax-general-02.rq");
	}

	@Test
	public void testSyntaxGeneral03() throws Throwable {
		run("syntax-general-03.rq");
	}

	@Test
	public void testSyntaxGeneral04() throws Throwable {
		run("syntax-general-04.rq");
	}

	@Test
	public void testSyntaxGeneral05() throws Throwable {
		run("syntax-general-05.rq");
	}

	@Test
	public void testSyntaxGeneral06() throws Throwable {
		run("syntax-general-06.rq");
	}

	@Test
	public void testSyntaxGeneral07() throws Throwable {
		run("syntax-general-07.rq");
	}

	@Test
	public void testSyntaxGeneral08() throws Throwable {
		run("syntax-general-08.rq");
	}

	@Test
	public void testSyntaxGeneral09() throws Throwable {
		run("syntax-general-09.rq");
	}

	@Test
	public void testSyntaxGeneral10() throws Throwable {
		run("syntax-general-10.rq");
	}

	@Test
	public void testSyntaxGeneral11() throws Throwable {
		run("syntax-general-11.rq");
	}

	@Test
	public void testSyntaxGeneral12() throws Throwable {
		run("syntax-general-12.rq");
	}

	@Test
	public void testSyntaxGeneral13() throws Throwable {
		run("syntax-general-13.rq");
	}

	@Test
	public void testSyntaxGeneral14() throws Throwable {
		run("syntax-general-14.rq");
	}

	@Test
	public void testSyntaxGraph01() throws Throwable {
		run("syntax-graph-01.rq");
	}

	@Test
	public void testSyntaxGraph02() throws Throwable {
		run("syntax-graph-02.rq");
	}

	@Test
	public void testSyntaxGraph03() throws Throwable {
		run("syntax-graph-03.rq");
	}

	@Test
	public void testSyntaxGraph04() throws Throwable {
		run("syntax-graph-04.rq");
	}

	@Test
	public void testSyntaxGraph05() throws Throwable {
		run("syntax-graph-05.rq");
	}

	@Test
	public void testSyntaxKeywords01() throws Throwable {
		run("syntax-keywords-01.rq");
	}

	@Test
	public void testSyntaxKeywords02() throws Throwable {
		run("syntax-keywords-02.rq");
	}

	@Test
	public void testSyntaxKeywords03() throws Throwable {
		run("syntax-keywords-03.rq");
	}

	@Test
	public void testSyntaxLimitOffset01() throws Throwable {
		run("syntax-limit-offset-01.rq");
	}

	@Test
	public void testSyntaxLimitOffset02() throws Throwable {
		run("syntax-limit-offset-02.rq");
	}

	@Test
	public void testSyntaxLimitOffset03() throws Throwable {
		run("syntax-limit-offset-03.rq");
	}

	@Test
	public void testSyntaxLimitOffset04() throws Throwable {
		run("syntax-limit-offset-04.rq");
	}

	@Test
	public void testSyntaxLimitOffset08() throws Throwable {
		run("syntax-limit-offset-08.rq");
	}

	@Test
	public void testSyntaxLimitOffset09() throws Throwable {
		run("syntax-limit-offset-09.rq");
	}

	@Test
	public void testSyntaxLimitOffset10() throws Throwable {
		run("syntax-limit-offset-10.rq");
	}

	@Test
	public void testSyntaxLimitOffset11() throws Throwable {
		run("syntax-limit-offset-11.rq");
	}

	@Test
	public void testSyntaxLists01() throws Throwable {
		run("syntax-lists-01.rq");
	}

	@Test
	public void testSyntaxLists02() throws Throwable {
		run("syntax-lists-02.rq");
	}

	// Not run: no @Test annotation
	public void testSyntaxLists03() throws Throwable {
		run("syntax-lists-03.rq");
	}

	// Not run: no @Test annotation
	public void testSyntaxLists04() throws Throwable {
		run("syntax-lists-04.rq");
	}

	// Not run: no @Test annotation
	public void testSyntaxLists05() throws Throwable {
		run("syntax-lists-05.rq");
	}

	@Test
	public void testSyntaxLit01() throws Throwable {
		run("syntax-lit-01.rq");
	}

	@Test
	public void testSyntaxLit02() throws Throwable {
		run("syntax-lit-02.rq");
	}

	@Test
	public void testSyntaxLit03() throws Throwable {
		run("syntax-lit-03.rq");
	}

	@Test
	public void testSyntaxLit04() throws Throwable {
		run("syntax-lit-04.rq");
	}

	@Test
	public void testSyntaxLit05() throws Throwable {
		run("syntax-lit-05.rq");
	}

	@Test
	public void testSyntaxLit06() throws Throwable {
		run("syntax-lit-06.rq");
	}

	@Test
	public void testSyntaxLit07() throws Throwable {
		run("syntax-lit-07.rq");
	}

	@Test
	public void testSyntaxLit08() throws Throwable {
		run("syntax-lit-08.rq");
	}

	@Test
	public void testSyntaxLit09() throws Throwable {
		run("syntax-lit-09.rq");
	}

	@Test
	public void testSyntaxLit10() throws Throwable {
		run("syntax-lit-10.rq");
	}

	@Test
	public void testSyntaxLit11() throws Throwable {
		run("syntax-lit-11.rq");
	}

	@Test
	public void testSyntaxLit12() throws Throwable {
		run("syntax-lit-12.rq");
	}

	@Test
	public void testSyntaxLit13() throws Throwable {
		run("syntax-lit-13.rq");
	}

	@Test
	public void testSyntaxLit14() throws Throwable {
		run("syntax-lit-14.rq");
	}

	@Test
	public void testSyntaxLit15() throws Throwable {
		run("syntax-lit-15.rq");
	}

	@Test
	public void testSyntaxLit16() throws Throwable {
		run("syntax-lit-16.rq");
	}

	@Test
	public void testSyntaxLit17() throws Throwable {
		run("syntax-lit-17.rq");
	}

	@Test
	public void testSyntaxLit18() throws Throwable {
		run("syntax-lit-18.rq");
	}

	@Test
	public void testSyntaxLit19() throws Throwable {
		run("syntax-lit-19.rq");
	}

	@Test
	public void testSyntaxLit20() throws Throwable {
		run("syntax-lit-20.rq");
	}

	@Test
	public void testSyntaxOrder01() throws Throwable {
		run("syntax-order-01.rq");
	}

	@Test
	public void testSyntaxOrder02() throws Throwable {
		run("syntax-order-02.rq");
	}

	@Test
	public void testSyntaxOrder03() throws Throwable {
		run("syntax-order-03.rq");
	}

	@Test
	public void testSyntaxOrder04() throws Throwable {
		run("syntax-order-04.rq");
	}

	@Test
	public void testSyntaxOrder05() throws Throwable {
		run("syntax-order-05.rq");
	}

	@Test
	public void testSyntaxOrder06() throws Throwable {
		run("syntax-order-06.rq");
	}

	@Test
	public void testSyntaxOrder07() throws Throwable {
		run("syntax-order-07.rq");
	}

	@Test
	public void testSyntaxPat01() throws Throwable {
		run("syntax-pat-01.rq");
	}

	@Test
	public void testSyntaxPat02() throws Throwable {
		run("syntax-pat-02.rq");
	}

	@Test
	public void testSyntaxPat03() throws Throwable {
		run("syntax-pat-03.rq");
	}

	@Test
	public void testSyntaxPat04() throws Throwable {
		run("syntax-pat-04.rq");
	}

	@Test
	public void testSyntaxQname01() throws Throwable {
		// The parse expands prefixed names into full IRIs. Because of that, the rendering with
		// prefixes and the one without can both compare equal to the original.
		run("syntax-qname-01.rq");
	}

	@Test
	public void testSyntaxQname02() throws Throwable {
		run("syntax-qname-02.rq");
	}

	@Test
	public void testSyntaxQname03() throws Throwable {
		run("syntax-qname-03.rq");
	}

	@Test
	public void testSyntaxQname04() throws Throwable {
		run("syntax-qname-04.rq");
	}

	@Test
	public void testSyntaxQname05() throws Throwable {
		run("syntax-qname-05.rq");
	}

	@Test
	public void testSyntaxQname06() throws Throwable {
		run("syntax-qname-06.rq");
	}

	@Test
	public void testSyntaxQname07() throws Throwable {
		run("syntax-qname-07.rq");
	}

	@Test
	public void testSyntaxQname08() throws Throwable {
		run("syntax-qname-08.rq");
	}

	@Test
	public void testSyntaxReduced01() throws Throwable {
		run("syntax-reduced-01.rq");
	}

	@Test
	public void testSyntaxReduced02() throws Throwable {
		run("syntax-reduced-02.rq");
	}

	@Test
	public void testSyntaxStruct01() throws Throwable {
		run("syntax-struct-01.rq");
	}

	@Test
	public void testSyntaxStruct02() throws Throwable {
		run("syntax-struct-02.rq");
	}

	@Test
	public void testSyntaxStruct03() throws Throwable {
		run("syntax-struct-03.rq");
	}

	@Test
	public void testSyntaxStruct05() throws Throwable {
		run("syntax-struct-05.rq");
	}

	@Test
	public void testSyntaxStruct06() throws Throwable {
		run("syntax-struct-06.rq");
	}

	@Test
	public void testSyntaxStruct07() throws Throwable {
		run("syntax-struct-07.rq");
	}

	@Test
	public void testSyntaxStruct08() throws Throwable {
		run("syntax-struct-08.rq");
	}

	@Test
	public void testSyntaxStruct09() throws Throwable {
		run("syntax-struct-09.rq");
	}

	@Test
	public void testSyntaxStruct10() throws Throwable {
		run("syntax-struct-10.rq");
	}

	@Test
	public void testSyntaxStruct11() throws Throwable {
		run("syntax-struct-11.rq");
	}

	@Test
	public void testSyntaxStruct12() throws Throwable {
		run("syntax-struct-12.rq");
	}

	@Test
	public void testSyntaxStruct13() throws Throwable {
		run("syntax-struct-13.rq");
	}

	@Test
	public void testSyntaxStruct14() throws Throwable {
		run("syntax-struct-14.rq");
	}

	@Test
	public void testSyntaxUnion01() throws Throwable {
		run("syntax-union-01.rq");
	}

	@Test
	public void testSyntaxUnion02() throws Throwable {
		run("syntax-union-02.rq");
	}

	/**
	 * Adding a test here or anywhere else in the class works the same way, since placement does
	 * not change which annotated methods JUnit runs.
	 */
	@Test
	public void testUnion1() throws Throwable {
		run("union-1.rq");
	}

	@Test
	public void testUnion2() throws Throwable {
		run("union-2.rq");
	}

	@Test
	public void testUnion3() throws Throwable {
		run("union-3.rq");
	}

	@Test
	public void testUnion4() throws Throwable {
		run("union-4.rq");
	}

	@Test
	public void testUnion5() throws Throwable {
		run("union-5.rq");
	}

	@Test
	public void testUnion6() throws Throwable {
		run("union-6.rq");
	}

	@Test
	public void testUnion7() throws Throwable {
		run("union-7.rq");
	}

	@Test
	public void testUnion8() throws Throwable {
		run("union-8.rq");
	}

	@Test
	public void testUnion9() throws Throwable {
		run("union-9.rq");
	}
}
