/*
 * Runs SPINUtil helpers on a SPIN query loaded from the DAWG test file opt-sameTerm-10.rq. The
 * query must yield three URI resources and must not contain spin:_this.
 */
package org.norvovik.spin.util;

import com.hp.hpl.jena.rdf.model.Resource;

import java.util.Set;

import org.junit.Assert;
import org.junit.Test;
import org.norvovik.spin.arq.TestDAWGQueries;
import org.norvovik.spin.model.Query;

@SuppressWarnings("deprecation")
public class TestSPINUtil {
	
	@Test
	public void testGetURIResources1() throws Throwable {
		// Both tests load the same file, so editing it affects both assertions.
		Query query = TestDAWGQueries.load("opt-sameTerm-10.rq");
		Set<Resource> resources = SPINUtil.getURIResources(query);
		Assert.assertEquals(3, resources.size());
	}


	@Test
	public void testContainsThis() throws Throwable {
		Query query = TestDAWGQueries.load("opt-sameTerm-10.rq");
		Assert.assertFalse(SPINUtil.containsThis(query));
	}
}
