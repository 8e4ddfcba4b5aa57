// Stand-in for the host workbench: test data helpers.
package org.norvovik.test;

import java.io.File;

import org.eclipse.core.resources.ResourcesPlugin;
import org.junit.Assert;

public class TestDataUtils {

	/**
	 * Asserts that the workspace holds the folder of a test ontology, e.g.
	 * tests.spin.norvovik.org/testdata/dawg for http://tests.spin.norvovik.org/testdata/dawg/.
	 */
	public static void needsTestOntology(String uri) {
		File folder = ResourcesPlugin.getWorkspace().getRoot().getLocation().append(uri.substring(uri.indexOf("://") + 3)).toFile();
		Assert.assertTrue("Test ontology not in the workspace: " + uri, folder.isDirectory());
	}
}
