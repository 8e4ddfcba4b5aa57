// Stand-in for the host workbench: the log.
package org.norvovik.eclipsex.log;

public class Log {

	/**
	 * Prints to standard error.
	 */
	public static void logWarning(String pluginId, String message, Throwable ex) {
		System.err.println("Warning (" + pluginId + "): " + message);
		if(ex != null) {
			ex.printStackTrace();
		}
	}
}
