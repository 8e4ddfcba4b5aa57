/*
 * Tests SPINCommandRowEditorDriver, which turns SPARQL query and update text in form fields into
 * SPIN resources over the host's session model. setUp adds the SP and SPIN system ontologies as
 * sub-models and builds the spin:body path of a function. tearDown removes the sub-models, empties
 * the base model and resets createTextual. All tests write into the one static session: every
 * getPath call adds statements that stay until tearDown. The createTextual preference decides what
 * createObject stores as text.
 */
package org.norvovik.spin.editor;

import com.hp.hpl.jena.query.QueryFactory;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.vocabulary.OWL;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import org.eclipse.core.runtime.Preferences;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.norvovik.core.TB;
import org.norvovik.core.io.SystemOntologies;
import org.norvovik.core.paths.IObjectPath;
import org.norvovik.core.paths.PropertyPathFactory;
import org.norvovik.core.rdf.RDFModel;
import org.norvovik.spin.Activator;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.spin.vocabulary.SPL;
import org.norvovik.strings.SimpleRowEditorStyle;

/**
 * The query editor on fields of the session model, as the host's form uses it.
 */
public class TestSPINCommandRowEditorDriver {
	
	private static final String EX = "http://example.org/editor#";
	
	private static RDFModel session;
	
	private static IObjectPath body;
	
	/**
	 * JUnit builds a new instance for each test, so the driver carries no state from one test to
	 * the next.
	 */
	private SPINCommandRowEditorDriver driver = new SPINCommandRowEditorDriver();
	

	@BeforeClass
	public static void setUp() {
		session = TB.getSession().getModel();
		session.addSubModel(SystemOntologies.get(SP.BASE_URI));
		session.addSubModel(SystemOntologies.get(SPIN.BASE_URI));
		// The body path belongs to a function with no spl:Argument, so no range narrows which
		// query forms are accepted.
		body = PropertyPathFactory.get().createObjectPath(session.createResource(EX + "f", SPIN.Function), SPIN.body);
	}
	
	
	@AfterClass
	public static void tearDown() {
		session.removeSubModel(SystemOntologies.get(SP.BASE_URI));
		session.removeSubModel(SystemOntologies.get(SPIN.BASE_URI));
		session.getBaseModel().removeAll();
		Activator.getDefault().getPluginPreferences().setToDefault("createTextual");
	}
	
	
	/**
	 * The path of a new property with that range (or none) at an instance of a class with an
	 * spl:Argument for the property.
	 */
	private static IObjectPath getPath(Resource range) {
		// The local name comes from the range, for example SP.Select gives EX plus "Select", and
		// null gives "none". Repeated calls with the same range therefore reuse one property URI.
		Property predicate = session.createProperty(EX + (range == null ? "none" : range.getLocalName()));
		if(range != null) {
			predicate.addProperty(RDFS.range, range);
		}
		// Every call adds another spin:constraint to the same class EX C, so C collects one
		// argument for each predicate created.
		Resource cls = session.createResource(EX + "C").addProperty(SPIN.constraint, session.createResource(SPL.Argument).addProperty(SPL.predicate, predicate));
		return PropertyPathFactory.get().createObjectPath(session.createResource(EX + "i", cls), predicate);
	}
	

	@Test
	public void testIsResponsibleFor() {
		// With no value yet, an expected type of sp:Select is enough for the driver to take the
		// field.
		Assert.assertTrue(driver.isResponsibleFor(body, null, SP.Select.inModel(session)));
		Resource query = session.createResource(SP.Ask);
		// An existing sp:Ask value makes the driver responsible even on an argument field that has
		// no range.
		Assert.assertTrue(driver.isResponsibleFor(getPath(null), query, null));
		// A value typed by template T is a template call, not a query, so the driver declines it.
		Assert.assertFalse(driver.isResponsibleFor(body, session.createResource(session.createResource(EX + "T", SPIN.Template)), null));
		// A plain blank node with an expected type of rdfs:Resource is not a query either.
		Assert.assertFalse(driver.isResponsibleFor(getPath(null), session.createResource(), RDFS.Resource.inModel(session)));
	}
	

	@Test
	public void testGetEmptyValueText() {
		StringBuilder sb = new StringBuilder();
		for(Resource range : new Resource[] { SP.Modify, SP.Construct, SP.Ask, SP.Select, null }) {
			String text = driver.getEmptyValueText(getPath(range));
			// Only the first line of each default text is compared. A non-null text without a
			// newline would make substring(0, -1) throw.
			sb.append(text == null ? null : text.substring(0, text.indexOf('\n'))).append('|');
		}
		// Modify, Construct, Ask and Select ranges each give their own opening line. The
		// range-less field falls back to "SELECT ?value".
		Assert.assertEquals("MODIFY|CONSTRUCT {|ASK WHERE {|SELECT *|SELECT ?value|", sb.toString());
		// spin:body gets no default text at all.
		Assert.assertNull(driver.getEmptyValueText(body));
	}
	

	@Test
	public void testGetError() {
		Assert.assertNull(driver.getError(body, null, "INSERT DATA { <urn:a> <urn:b> <urn:c> }"));
		Assert.assertNull(driver.getError(body, null, "ASK WHERE { ?a ?b ?c }"));
		Assert.assertTrue(driver.getError(body, null, "ASK\nWHERE { ?a }").contains(" line 2,"));
		Assert.assertTrue(driver.getError(getPath(SP.Update), null, "\nINSERT DATA {").contains(" line 2,"));
		// With an existing value passed as the second argument, the same bad text gives no error.
		Assert.assertNull(driver.getError(body, session.createResource(EX + "q"), "ASK\nWHERE { ?a }"));
		String select = "SELECT * WHERE { }";
		// Each range requires its own query form and names it in the message. spin:constraint on
		// function f accepts either ASK or CONSTRUCT.
		Assert.assertEquals("ASK query expected", driver.getError(getPath(SP.Ask), null, select));
		Assert.assertEquals("CONSTRUCT query expected", driver.getError(getPath(SP.Construct), null, select));
		Assert.assertEquals("SELECT query expected", driver.getError(getPath(SP.Select), null, "ASK { }"));
		Assert.assertEquals("ASK or CONSTRUCT query expected", driver.getError(PropertyPathFactory.get().createObjectPath(body.getRoot(), SPIN.constraint), null, select));
	}
	

	@Test
	public void testCreateObject() {
		Preferences preferences = Activator.getDefault().getPluginPreferences();
		// There are two comment lines, the second indented. They are stored without the leading "#
		// " and the indentation, joined by a newline.
		String text = "# Doubles\n  # ?arg1\nSELECT ?r\nWHERE { LET (?r := (?arg1 * 2)) }";
		// verbatim keeps the typed text unchanged in sp:text.
		preferences.setValue("createTextual", "verbatim");
		Resource query = (Resource) driver.createObject(body, null, text);
		Assert.assertTrue(query.hasProperty(RDF.type, SP.Select));
		Assert.assertEquals("Doubles\n?arg1", query.getProperty(RDFS.comment).getString());
		Assert.assertEquals(text, query.getProperty(SP.text).getString());
		// fullURIs writes the query out again. "a" and owl:Class become full URIs in angle
		// brackets and the comment line is gone, yet the text still parses to an equal query.
		preferences.setValue("createTextual", "fullURIs");
		String str = ((Resource) driver.createObject(body, null, "# c\nSELECT ?s WHERE { ?s a owl:Class }")).getProperty(SP.text).getString();
		Assert.assertTrue(str, str.startsWith("SELECT  ?s\nWHERE") && str.contains("<" + RDF.type + ">") && str.contains("<" + OWL.Class + ">"));
		Assert.assertEquals(QueryFactory.create("SELECT ?s WHERE { ?s a <" + OWL.Class + "> }"), QueryFactory.create(str));
		// withPrefixes starts the stored text with PREFIX declarations.
		preferences.setValue("createTextual", "withPrefixes");
		Assert.assertTrue(((Resource) driver.createObject(body, null, text)).getProperty(SP.text).getString().startsWith("PREFIX "));
		// none keeps only the RDF structure. The update is typed sp:InsertData and has neither
		// sp:text nor a comment.
		preferences.setValue("createTextual", "none");
		Resource update = (Resource) driver.createObject(body, null, "INSERT DATA { <urn:a> <urn:b> <urn:c> }");
		Assert.assertTrue(update.hasProperty(RDF.type, SP.InsertData));
		Assert.assertFalse(update.hasProperty(SP.text) || update.hasProperty(RDFS.comment));
	}
	

	@Test
	public void testAddNewStyles() {
		SimpleRowEditorStyle style = new SimpleRowEditorStyle();
		// The text mixes keywords, two variable syntaxes, a comment, a qname unknown to rdfs, a
		// known qname and a literal.
		driver.addNewStyles("SELECT ?this $x\n# c\nINSERT rdfs:nope rdfs:label false", body, null, style);
		StringBuilder sb = new StringBuilder();
		for(SimpleRowEditorStyle.Range range : style.getRanges()) {
			sb.append(range.begin + "," + range.length + "," + range.foreground + "," + range.style + " ");
		}
		// Worked offsets: SELECT 0+6, ?this 7+5, $x 13+2, "# c" 16+3, INSERT 20+6, rdfs:nope 27+9,
		// false 48+5. rdfs:label at 37 gets no range, and ?this differs from $x only in style.
		Assert.assertEquals("0,6,darkMagenta,1 7,5,darkBlue,1 13,2,darkBlue,0 16,3,darkGray,0 20,6,darkRed,1 27,9,black,12 48,5,darkCyan,0 ", sb.toString());
	}
}
