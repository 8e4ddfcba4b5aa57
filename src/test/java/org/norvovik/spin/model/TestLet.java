/*
 * Creates LET assignments with SPINFactory.createLet and checks the variable, the expression and
 * the printed text. One case uses an sp:add call, printed infix in parentheses; the other uses a
 * plain URI constant.
 */
package org.norvovik.spin.model;

import com.hp.hpl.jena.datatypes.xsd.XSDDatatype;
import com.hp.hpl.jena.vocabulary.OWL;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.vocabulary.SP;

public class TestLet extends AbstractElementTest {

	@Test
	public void testFunctionCall() {
		FunctionCall add = SPINFactory.createFunctionCall(model, SP.add);
		add.addProperty(SP.arg1, SPINFactory.createVariable(model, "x"));
		// Typed xsd:integer; it shows as 1 in the expected (?x + 1).
		add.addProperty(SP.arg2, model.createTypedLiteral("1", XSDDatatype.XSDinteger));
		Let let = SPINFactory.createLet(model, SPINFactory.createVariable(model, "y"), add);
		Assert.assertEquals("y", let.getVariable().getName());
		Assert.assertTrue(let.getExpression() instanceof FunctionCall);
		Assert.assertEquals("LET (?y := (?x + 1))", let.toString());
	}


	@Test
	public void testConstant() {
		// A URI expression is returned as it is and prints as a prefixed name.
		Let let = SPINFactory.createLet(model, SPINFactory.createVariable(model, "y"), OWL.Thing);
		Assert.assertEquals(OWL.Thing, let.getExpression());
		Assert.assertEquals("LET (?y := owl:Thing)", let.toString());
	}
}
