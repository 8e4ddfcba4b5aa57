/*
 * Checks StringPrintContext defaults and setters: empty output, indentation 0, extra prefixes off,
 * prefixes on, and that clone copies all three settings.
 */
package org.norvovik.spin.model.print;

import junit.framework.Assert;

import org.junit.Test;

public class TestStringPrintContext {

	@Test
	public void testClone() {
		StringPrintContext p = new StringPrintContext();
		// Each value is set away from its default, so the copy cannot pass on defaults alone.
		p.setUsePrefixes(false);
		p.setUseExtraPrefixes(true);
		p.setIndentation(4);
		// clone returns a PrintContext with the same flags and indentation; the original's text
		// stays empty.
		PrintContext c = p.clone();
		Assert.assertEquals(p.getUseExtraPrefixes(), c.getUseExtraPrefixes());
		Assert.assertEquals(p.getUsePrefixes(), c.getUsePrefixes());
		Assert.assertEquals(p.getIndentation(), c.getIndentation());
		Assert.assertEquals("", p.getString());
	}


	@Test
	public void testDefaultEmpty() {
    	StringPrintContext p = new StringPrintContext();
    	Assert.assertEquals("", p.getString());
	}


	@Test
	public void testIndentation() {
    	StringPrintContext p = new StringPrintContext();
    	Assert.assertEquals(0, p.getIndentation());
    	p.setIndentation(4);
    	Assert.assertEquals(4, p.getIndentation());
	}


	@Test
	public void testUseExtraPrefixes() {
    	StringPrintContext p = new StringPrintContext();
    	Assert.assertFalse(p.getUseExtraPrefixes());
    	p.setUseExtraPrefixes(true);
    	Assert.assertTrue(p.getUseExtraPrefixes());
    	p.setUseExtraPrefixes(false);
    	Assert.assertFalse(p.getUseExtraPrefixes());
	}


	@Test
	public void testUsePrefixes() {
    	StringPrintContext p = new StringPrintContext();
    	Assert.assertTrue(p.getUsePrefixes());
    	p.setUsePrefixes(false);
    	Assert.assertFalse(p.getUsePrefixes());
    	p.setUsePrefixes(true);
    	Assert.assertTrue(p.getUsePrefixes());
	}
}
