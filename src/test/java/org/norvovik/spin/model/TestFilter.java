/*
 * Builds the expression (?x != 0) && !bound(?y) from nested sp:ne, sp:not, sp:bound and sp:and
 * function calls and attaches it to an sp:Filter resource. It then checks how
 * SPINFactory.asElement views that resource and prints it.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.datatypes.xsd.XSDDatatype;
import com.hp.hpl.jena.rdf.model.Resource;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.vocabulary.SP;

public class TestFilter extends AbstractElementTest {

	@Test
	public void testPrint() {
		FunctionCall ne = SPINFactory.createFunctionCall(model, SP.ne);
		ne.addProperty(SP.arg1, SPINFactory.createVariable(model, "x"));
		// The literal is typed xsd:integer; the expected text shows it as the bare number 0.
		ne.addProperty(SP.arg2, model.createTypedLiteral("0", XSDDatatype.XSDinteger));
		FunctionCall not = SPINFactory.createFunctionCall(model, SP.not);
		FunctionCall bound = SPINFactory.createFunctionCall(model, SP.bound);
		bound.addProperty(SP.arg1, SPINFactory.createVariable(model, "y"));
		// Arguments hang on sp:arg1 and sp:arg2, so the nesting is built bottom up: bound inside
		// not, then ne and not inside and.
		not.addProperty(SP.arg1, bound);
		FunctionCall and = SPINFactory.createFunctionCall(model, SP.and);
		and.addProperty(SP.arg1, ne);
		and.addProperty(SP.arg2, not);
		Resource filter = model.createResource(SP.Filter);
		filter.addProperty(SP.expression, and);
		Element element = SPINFactory.asElement(filter);
		Assert.assertTrue(element instanceof Filter);
		// The expression comes back as a function call; binary operators print in parentheses.
		Assert.assertEquals(SP.and, ((FunctionCall)((Filter)element).getExpression()).getFunction());
		Assert.assertEquals("FILTER ((?x != 0) && !BOUND(?y))", element.toString());
	}
}
