// Stand-in for the host workbench: runs the tests as plug-in tests in a started workbench.
package org.norvovik.test;

import java.io.File;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;
import org.norvovik.core.Workbench;

public class WorkbenchRunListener extends RunListener {

	/**
	 * Starts the workbench on the folder of the system property norvovik.workspace.
	 */
	@Override
	public void testRunStarted(Description description) throws Exception {
		Workbench.start(new File(System.getProperty("norvovik.workspace")));
	}
}
