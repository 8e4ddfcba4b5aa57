// Stand-in for the host workbench: the state of one import run.
package org.norvovik.core.io;

public class ImportHelper {

	/**
	 * Ends the import run. The stand-in keeps no state, so there is nothing to release.
	 */
	public void dispose() {
	}
}
