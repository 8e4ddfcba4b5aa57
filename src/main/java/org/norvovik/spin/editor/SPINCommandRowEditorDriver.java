/*
 * Turns text typed into a row editor into SPIN RDF for SPARQL queries and update requests, reports
 * parse errors, offers starting text that depends on the expected range, and colours keywords,
 * variables and qualified names. createObject tries the text as an update request first and then
 * as a query. It converts the ARQ result with ARQ2SPIN and attaches any leading # comment and,
 * depending on preferences, the text itself. getError parses with the shared prefix declarations
 * prepended, so getErrorMessage shifts reported line numbers back. The keyword sets and the plugin
 * list are static and shared by every instance; isSpecialVariable asks the plugins while styling.
 */
package org.norvovik.spin.editor;

import com.hp.hpl.jena.query.Query;
import com.hp.hpl.jena.rdf.model.Model;
import com.hp.hpl.jena.rdf.model.Property;
import com.hp.hpl.jena.rdf.model.RDFNode;
import com.hp.hpl.jena.rdf.model.Resource;
import com.hp.hpl.jena.shared.PrefixMapping;
import com.hp.hpl.jena.sparql.function.FunctionRegistry;
import com.hp.hpl.jena.sparql.modify.op.Update;
import com.hp.hpl.jena.sparql.pfunction.PropertyFunctionRegistry;
import com.hp.hpl.jena.update.UpdateFactory;
import com.hp.hpl.jena.update.UpdateRequest;
import com.hp.hpl.jena.vocabulary.RDF;
import com.hp.hpl.jena.vocabulary.RDFS;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.norvovik.core.TB;
import org.norvovik.core.model.Classes;
import org.norvovik.core.model.Ranges;
import org.norvovik.core.paths.IObjectPath;
import org.norvovik.core.paths.IPropertyPath;
import org.norvovik.core.paths.ISimplePropertyPath;
import org.norvovik.sparql.Activator;
import org.norvovik.sparql.SPARQL;
import org.norvovik.sparql.SPARQLFactory;
import org.norvovik.sparql.functionmetadata.FunctionsMetadata;
import org.norvovik.spin.arq.ARQ2SPIN;
import org.norvovik.spin.inference.SPINInferences;
import org.norvovik.spin.model.Argument;
import org.norvovik.spin.model.Module;
import org.norvovik.spin.model.SPINFactory;
import org.norvovik.spin.system.ARQFactory;
import org.norvovik.spin.system.ExtraPrefixes;
import org.norvovik.spin.util.JenaDatatypes;
import org.norvovik.spin.util.JenaUtil;
import org.norvovik.spin.util.SPLUtil;
import org.norvovik.spin.util2.EclipseSPINPreferences;
import org.norvovik.spin.vocabulary.SP;
import org.norvovik.spin.vocabulary.SPIN;
import org.norvovik.strings.IRowEditorStyle;
import org.norvovik.strings.IStylingRowEditorDriver;
import org.norvovik.strings.Labels;

/**
 * A row editor driver for SPIN queries and update requests, with syntax highlighting.
 */
public class SPINCommandRowEditorDriver implements IStylingRowEditorDriver {

	/**
	 * Query keywords coloured by addNewStyles; the lookup is case-sensitive, so lower-case
	 * "select" is not coloured.
	 */
	private static Set<String> keyWords = new HashSet<String>();
	
	/**
	 * Only true and false are coloured as operators.
	 */
	private static Set<String> operators = new HashSet<String>();
	
	private static Set<String> updateKeyWords = new HashSet<String>();
	 
	/**
	 * Shared by all drivers; addPlugin appends without checking for duplicates, and nothing here
	 * removes entries.
	 */
	private static List<ISPINQueryEditorPlugin> plugins = new ArrayList<ISPINQueryEditorPlugin>();
	
	public static void addPlugin(ISPINQueryEditorPlugin value) {
		plugins.add(value);
	}

	public static Iterable<ISPINQueryEditorPlugin> getPlugins() {
		return plugins;
	}

	static {
		keyWords.add("AS");
		keyWords.add("ASC");
		keyWords.add("ASK");
		keyWords.add("AVG");
		keyWords.add("BY");
		keyWords.add("CONSTRUCT");
		keyWords.add("COUNT");
		keyWords.add("DESC");
		keyWords.add("DESCRIBE");
		keyWords.add("DISTINCT");
		keyWords.add("EXISTS");
		keyWords.add("FILTER");
		keyWords.add("FROM");
		keyWords.add("GRAPH");
		keyWords.add("GROUP");
		keyWords.add("HAVING");
		keyWords.add("LET");
		keyWords.add("LIMIT");
		keyWords.add("MAX");
		keyWords.add("MIN");
		keyWords.add("NAMED");
		keyWords.add("NOT");
		keyWords.add("OFFSET");
		keyWords.add("OPTIONAL");
		keyWords.add("ORDER");
		keyWords.add("PREFIX");
		keyWords.add("SELECT");
		keyWords.add("SERVICE");
		keyWords.add("UNION");
		keyWords.add("WHERE");
		keyWords.add("SUM");
		
		updateKeyWords.add("CLEAR");
		updateKeyWords.add("CREATE");
		updateKeyWords.add("DATA");
		updateKeyWords.add("DELETE");
		updateKeyWords.add("DROP");
		updateKeyWords.add("INSERT");
		updateKeyWords.add("INTO");
		updateKeyWords.add("LOAD");
		updateKeyWords.add("MODIFY");
		updateKeyWords.add("SILENT");
		
		operators.add("true");
		operators.add("false");
	}

	
	/**
	 * Values of properties accepted by SPARQL.isQueryProperty are stored as a plain typed literal
	 * of the text. Otherwise getUpdateRequest returns null for any text that fails to parse as an
	 * update, which sends it to the query branch. Null is returned when neither branch yields a
	 * SPIN resource.
	 */
	public RDFNode createObject(ISimplePropertyPath path, RDFNode oldValue,	String text) {
		Model model = path.getRoot().getModel();
		Property predicate = path.getPredicate();
		if(SPARQL.isQueryProperty(predicate)) {
			return model.createTypedLiteral(text);
		}
		// Read from the raw text so that leading # lines can be kept as rdfs:comment on the
		// result.
		String comment = getComment(text);
		
		UpdateRequest ur = getUpdateRequest(text);
		if(ur != null) {
			if(ur.getUpdates().isEmpty()) {
				return null;
			}
			// Only the first update is converted; any later updates in the same request are not
			// turned into RDF.
			Update arqUpdate = ur.getUpdates().get(0);
			ARQ2SPIN a2t = new ARQ2SPIN(model);
			org.norvovik.spin.model.update.Update spinUpdate = a2t.createUpdate(arqUpdate, null);
			if(comment != null) {
				spinUpdate.addProperty(RDFS.comment, model.createTypedLiteral(comment));
			}
			addSPINText(text, model, arqUpdate, spinUpdate);
			return spinUpdate;
		}
		else {
			Query arqQuery = ARQFactory.get().createQuery(model, text);
			if(arqQuery != null) {
				ARQ2SPIN a2t = new ARQ2SPIN(model);
				org.norvovik.spin.model.Query spinQuery = a2t.createQuery(arqQuery, null);
				if(spinQuery != null) {
					if(comment != null) {
						spinQuery.addProperty(RDFS.comment, model.createTypedLiteral(comment));
					}
					addSPINText(text, model, arqQuery, spinQuery);
					return spinQuery;
				}
			}
		}

		return null;
	}


	/**
	 * Joins the message lines into one line separated by spaces. For a positive i, a one-based
	 * "(Query index n)" is inserted after the first line, so i = 2 gives "(Query index 3)"; i = 0
	 * adds nothing.
	 */
	public static String extractErrorMessage(int i, Throwable ex) {
		if(ex.getMessage() == null) {
			return ex.toString();
		}
		else {
			StringBuffer sb = new StringBuffer();
			BufferedReader r = new BufferedReader(new StringReader(ex.getMessage()));
			boolean first = true;
			// The loop ends when readLine returns null at the end of the message.
			while(true) {
				try {
					String line = r.readLine();
					if(line == null) {
						break;
					}
					sb.append(line);
					sb.append(" ");
					if(first && i > 0) {
						sb.append("(Query index ");
						sb.append(i + 1);
						sb.append(") ");
						first = false;
					}
				}
				catch(IOException e) {
				}
			}
			return sb.toString();
		}
	}
	
	
	/**
	 * Ranges are checked in the order Update, Construct, Ask, Select, so a range that falls under
	 * more than one gets the first matching template.
	 */
	public String getEmptyValueText(ISimplePropertyPath path) {
		if(hasRange(path, SP.Update)) {
			return "MODIFY\nDELETE {\n    \n}\nINSERT {\n    \n}\nWHERE {\n    |\n}";
		}
		if(hasRange(path, SP.Construct)) {
			return "CONSTRUCT {\n    \n}\nWHERE {\n    |\n}";
		}
		if(hasRange(path, SP.Ask)) {
			return "ASK WHERE {\n    |\n}";
		}
		if(hasRange(path, SP.Select)) {
			return "SELECT *\nWHERE {\n    |\n}";
		}
		
		// With no matching range, an object path whose predicate SPLUtil treats as an argument
		// predicate gets a SELECT ?value template; anything else gets null.
		if(path instanceof IObjectPath) {
			IObjectPath objectPath = (IObjectPath) path;
			if(SPLUtil.isArgumentPredicate(objectPath.getSubject(), objectPath.getPredicate())) {
				return "SELECT ?value\nWHERE {\n    |\n}";
			}
		}
		
		return null;
	}
	

	/**
	 * When the range is exactly sp:Command, text that parses as an update is accepted, and a
	 * failure is not reported here but falls through to the checks below. Update ranges report the
	 * adjusted parser message. A new or blank-node value is parsed as a query and its type is
	 * matched against the predicate and range. An existing URI value is never checked.
	 */
	public String getError(ISimplePropertyPath path, RDFNode oldValue, String text) {
		if(SP.Command.equals(path.getRange())) {
			try {
				String str = SPARQLFactory.createPrefixDeclarations() + text;
				UpdateFactory.create(str);
				return null;
			}
			catch(Throwable e) {
			}
		}
		
		if(hasRange(path, SP.Update)) {
			try {
				String str = SPARQLFactory.createPrefixDeclarations() + text;
				UpdateFactory.create(str);
				return null;
			}
			catch(Throwable ex) {
				String rawError = extractErrorMessage(0, ex);
				return getErrorMessage(rawError);
			}
		}
		else if(oldValue == null || oldValue.isAnon()) {
			Property predicate = path.getPredicate();
			// A null range equals none of the metaclasses below, so only parse errors and the
			// spin:constraint test apply.
			Resource range = Ranges.getFirstRangeOfInstance(path.getRoot(), predicate);
			try {
				Query arqQuery = ARQFactory.get().createQuery(path.getRoot().getModel(), text);
				// spin:constraint accepts ASK or CONSTRUCT, and this test runs before the range
				// tests.
				if(SPIN.constraint.equals(predicate)) {
					if(!arqQuery.isAskType() && !arqQuery.isConstructType()) {
						return "ASK or CONSTRUCT query expected";
					}
				}
				if(SP.Ask.equals(range) && !arqQuery.isAskType()) {
					return "ASK query expected";
				}
				else if(SP.Select.equals(range) && !arqQuery.isSelectType()) {
					return "SELECT query expected";
				}
				else if(SP.Construct.equals(range) && !arqQuery.isConstructType()) {
					return "CONSTRUCT query expected";
				}
				return null;
			}
			catch(Throwable ex) {
				String rawError = extractErrorMessage(0, ex);
				return getErrorMessage(rawError);
			}
		}
		else {
			return null;
		}
	}
	
	
	/**
	 * Adjusts the line number in an error message by the lines of the
	 * prefix declarations that were prepended to the parsed text.
	 */
	public static String getErrorMessage(String rawErrorMessage) {
		// Only the first " line " occurrence is rewritten, and a match at index 0 is ignored. The
		// digits after it are parsed, and the number drops by one for each newline in the prefix
		// declarations.
		int index = rawErrorMessage.indexOf(" line ");
		if(index > 0) {
			int restIndex = index + 6;
			while(Character.isDigit(rawErrorMessage.charAt(restIndex))) {
				restIndex++;
			}
			int num = Integer.parseInt(rawErrorMessage.substring(index + 6, restIndex));
			String prefixes = SPARQLFactory.createPrefixDeclarations();
			int i = 0;
			while(i < prefixes.length() && num > 0) {
				if(prefixes.charAt(i) == '\n') {
					num--;
				}
				i++;
			}
			return rawErrorMessage.substring(0, index) + " line " + num + rawErrorMessage.substring(restIndex);
		}
		return rawErrorMessage;
	}
	

	@Override
	public Collection<Model> getExtraAutoCompleteModels() {
		return getTheExtraAutoCompleteModels();
	}
	
	
	/**
	 * Built on the first call and then reused; every caller, including
	 * SPINExpressionRowEditorDriver, gets the same list instance.
	 */
	public static Collection<Model> getTheExtraAutoCompleteModels() {
		if(extraModels == null) {
			extraModels = new ArrayList<Model>();
			extraModels.add(Activator.getTopsModel());
			extraModels.add(FunctionsMetadata.get().getMatcherModel());
		}
		return extraModels;
	}
	
	private static List<Model> extraModels;

	
	/**
	 * Checks whether the range of a path is a given metaclass or one of its subclasses.
	 * @param path  the path to start with
	 * @param metaClass  the metaClass to check against, e.g. sp:Select
	 * @return true if the range of path is metaClass or a subclass of it
	 */
	private boolean hasRange(ISimplePropertyPath path, Resource metaClass) {
		// A null range gives false.
		Resource range = path.getRange();
		if(range != null) {
			// metaClass is moved into the range's model so that Classes.hasSuperClass looks up
			// subclass links in that model.
			if(metaClass.equals(range) || Classes.hasSuperClass(range, metaClass.inModel(range.getModel()))) {
				return true;
			}
		}
		return false;
	}
	
	
	public static boolean isKeyWord(String str) {
		return keyWords.contains(str);
	}
	
	
	public static boolean isOperator(String str) {
		return operators.contains(str);
	}

	
	/**
	 * A declared value type of sp:Command or one of its subclasses is enough. Otherwise a
	 * blank-node value qualifies if the range is a command or SPINFactory.asCommand accepts it,
	 * except that template calls are excluded.
	 */
	public boolean isResponsibleFor(ISimplePropertyPath path, RDFNode value, Resource valueType) {
		if(valueType != null) {
			if(SP.Command.equals(valueType) || JenaUtil.hasSuperClass(valueType, SP.Command.inModel(valueType.getModel()))) {
				return true;
			}
		}
		
		if(value != null && value.isAnon()) {
			if(hasRange(path, SP.Command) || SPINFactory.asCommand((Resource)value) != null) {
				// Don't apply to SPIN template calls
				return SPINFactory.asTemplateCall(value) == null;
			}
		}
		return false;
	}

	
	public static boolean isUpdateKeyWord(String str) {
		return updateKeyWords.contains(str);
	}

	
	/**
	 * Makes one pass over str, with begin marking the start of the current word; the loop reaches
	 * i == length with a virtual space so the last word is flushed. Qname characters, ? and $
	 * extend a word, and each word takes the first matching style: variable, operator, keyword,
	 * update keyword or qualified name. The last argument of addRange is a style value: 1 is used
	 * for special variables, keywords and registered functions, and 0xc is or-ed in for unresolved
	 * qnames.
	 */
	public void addNewStyles(String str, IPropertyPath path, RDFNode value, IRowEditorStyle res) {
		int begin = 0;
		int i = 0;
		while(i <= str.length()) {
			final char c = i < str.length() ? str.charAt(i) : ' ';
			// A # at the start of the text or right after a newline marks a comment row; begin
			// equals i at that point because the preceding separator reset it.
			if(c == '#' && (i == 0 || str.charAt(i - 1) == '\n')) {
				int rowEnd = str.indexOf('\n', i);
				if(rowEnd < 0) {
					rowEnd = str.length();
				}
				res.addRange(begin, rowEnd - i, "darkGray", null, 0);
				// Setting i to rowEnd - 1 lets the following i++ land on the newline, which acts
				// as a separator and resets begin for the next row.
				i = rowEnd - 1;
			}
			else if(Labels.isQNameCharacter(c) || c == '?' || c == '$') {
				// Still going...
			}
			else {
				if(begin < i) {
					final String word = str.substring(begin, i);
					final int len = i - begin;
					if(word.startsWith("?") || word.startsWith("$")) {
						boolean special = isSpecialVariable(path, value, word);
						res.addRange(begin, len, "darkBlue", null, 
								special ? 1 : 0);
					}
					else if(isOperator(word)) {
						res.addRange(begin, len, "darkCyan", null, 0);
					}
					else if(isKeyWord(word)) {
						res.addRange(begin, len, "darkMagenta", null, 1);
					}
					else if(isUpdateKeyWord(word)) {
						res.addRange(begin, len, "darkRed", null, 1);
					}
					else if(TB.getSession().getModel() != null && word.contains(":") && isValidQName(word) && !word.startsWith("_:")) { // Qualified Name
						Model model = TB.getSession().getModel();
						Resource resource = Labels.getResource(model, word);
						if(resource != null && resource.isURIResource()) {
							String color = "black";
							boolean registered = PropertyFunctionRegistry.get().manages(resource.getURI());
							int baseStyle = registered ? 1 : 0;
							// isErrorResource is passed both the word and the resource because a
							// function qname may resolve through ExtraPrefixes even without an
							// rdf:type.
							if(isErrorResource(word, model, resource)) {
								res.addRange(begin, len, color, null, baseStyle | 0xc);
							}
							else if(registered) {
								res.addRange(begin, len, color, null, baseStyle);
							}
						}
					}
				}
				// Moves begin just past the separator so the next word starts there.
				begin = i + 1;
			}
			i++;
		}
	}
	

	/**
	 * A resource without an rdf:type triple counts as an error unless isFunction recognises the
	 * qname.
	 */
	protected boolean isErrorResource(String word, Model model, Resource resource) {
		if(!resource.hasProperty(RDF.type) && !isFunction(word, model)) {
			return true;
		}
		else {
			return false;
		}
	}

	
	/**
	 * Also accepts qnames with an empty prefix, such as ":name".
	 */
	private boolean isValidQName(String word) {
		if(word.startsWith(":")) {
			return Labels.isValidQName(word.substring(1));
		}
		else {
			return Labels.isValidQName(word);
		}
	}


	/**
	 * Controlled by preferences. The verbatim setting keeps the user's text, comments included.
	 * Otherwise the ARQ serialization is stored; unless prefixes are requested, a query is printed
	 * without its prefix mapping, so with full URIs, and PREFIX and blank lines are removed.
	 */
	protected void addSPINText(String text, Model model, Object arqQuery, Resource spinQuery) {
		if(EclipseSPINPreferences.isCreateText()) {
			String str;
			if(EclipseSPINPreferences.isCreateTextVerbatim()) {
				str = text;
			}
			else {
				// Only Query objects can be stripped of their mapping here; an update keeps its
				// own prefixes in toString, although PREFIX lines are still filtered out below.
				if(!EclipseSPINPreferences.isCreateTextPrefixes() && arqQuery instanceof Query) {
					((Query) arqQuery).setPrefixMapping(PrefixMapping.Factory.create());
				}
				str = arqQuery.toString();
				if(!EclipseSPINPreferences.isCreateTextPrefixes()) {
					StringBuffer sb = new StringBuffer();
					BufferedReader br = new BufferedReader(new StringReader(str));
					while(true) {
						try {
							String line = br.readLine();
							if(line == null) {
								break;
							}
							// Kept lines are joined with single newlines, with no trailing
							// newline.
							if(line.trim().length() > 0 && !line.startsWith("PREFIX ")) {
								if(sb.length() > 0) {
									sb.append("\n");
								}
								sb.append(line);
							}
						}
						catch(IOException e) {
						}
					}
					str = sb.toString();
				}
			}
			spinQuery.addProperty(SP.text, model.createTypedLiteral(str));
		}
	}

	
	/**
	 * Scans the beginning lines of a SPIN query string and extracts the comment.
	 * @param text  the SPIN text
	 * @return the comment or null
	 */
	public String getComment(String text) {
		// Only the unbroken run of # rows at the top counts, and the first other row, including a
		// blank one, ends the scan. Each row loses its # and surrounding spaces, so "#
		// a\n#b\nSELECT" gives "a\nb". A lone "#" row adds nothing, so text whose only comment is
		// "#" gives null.
		String[] rows = text.split("\n");
		StringBuilder comment = new StringBuilder();
		for(int i = 0; i < rows.length; i++) {
			String row = rows[i].trim();
			if(row.startsWith("#")) {
				if(i > 0) {
					comment.append("\n");
				}
				comment.append(row.substring(1).trim());
			}
			else {
				break;
			}
		}
		if(comment.length() == 0) {
			return null;
		}
		else {
			return comment.toString();
		}
	}
	
	
	/**
	 * The shared prefix declarations are prepended so that qnames with known prefixes parse. Any
	 * Throwable gives null, which createObject takes to mean the text is not an update.
	 */
	protected UpdateRequest getUpdateRequest(String text) {
		try {
			String str = SPARQLFactory.createPrefixDeclarations() + text;
			return UpdateFactory.create(str);
		}
		catch(Throwable e) {
			return null;
		}
	}
	
	
	/**
	 * A colon at index 0, as in ":name", gives false. The qname is first expanded with the model's
	 * prefixes and checked against the property function registry.
	 */
	private boolean isFunction(String word, Model model) {
		int colIndex = word.lastIndexOf(':');
		if(colIndex > 0) {
			String uri = model.expandPrefix(word);
			if(PropertyFunctionRegistry.get().isRegistered(uri)) {
				return true;
			}

			// If the first check fails, the qname's prefix is looked up in ExtraPrefixes, and the
			// resulting URI counts if either the function registry or the property function
			// registry knows it.
			String prefix = word.substring(0, colIndex);
			String ns = ExtraPrefixes.getExtraPrefixes().get(prefix);
			if(ns != null) {
				String localName = word.substring(colIndex + 1);
				uri = ns + localName;
				if(FunctionRegistry.get().get(uri) == null && !PropertyFunctionRegistry.get().isRegistered(uri)) {
					return false;
				}
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}


	@Override
	public boolean isOfficialQnamesAutoComplete() {
		return true;
	}
	
	
	/**
	 * In spin:body, ?this is special unless the value has spin:thisUnbound true, and any other
	 * variable is special if it names an argument of the root viewed as a Module. For rule,
	 * constructor and constraint predicates, only ?this counts, and only when thisUnbound is not
	 * set. Plugins are asked last, and only for object paths. substring(1) drops the leading ? or
	 * $.
	 */
	protected boolean isSpecialVariable(IPropertyPath path, RDFNode value, String fullName) {
		if(path instanceof IObjectPath) {
			IObjectPath op = (IObjectPath) path;
			
			if(SPIN.body.equals(op.getPredicate())) {
				String varName = fullName.substring(1);
				if("this".equals(varName)) {
					return !isThisUnbound(value);
				}
				else {
					Module module = path.getRoot().as(Module.class);
					for(Argument argument : module.getArguments(false)) {
						if(varName.equals(argument.getVarName())) {
							return true;
						}
					}
				}
			}
			else if(!isThisUnbound(value) && (SPINInferences.isRuleProperty(op.getPredicate()) || SPIN.constructor.equals(op.getPredicate()) || SPIN.constraint.equals(op.getPredicate()))) {
				String varName = fullName.substring(1);
				if("this".equals(varName)) {
					return true;
				}
			}
	
			for(ISPINQueryEditorPlugin highlighter : plugins) {
				if(highlighter.isSpecialVariable(path, value, fullName)) {
					return true;
				}
			}
		}
		return false;
	}
	
	
	/**
	 * Only a Resource can carry spin:thisUnbound; literals and null give false.
	 */
	private boolean isThisUnbound(RDFNode value) {
		if(value instanceof Resource) {
			Resource resource = (Resource) value;
			return resource.hasProperty(SPIN.thisUnbound, JenaDatatypes.TRUE);
		}
		else {
			return false;
		}
	}
}
