package org.norvovik.spin.system;

/**
 * The preferences that steer the SPIN code. Until set() is called, get() returns an instance
 * with the default values.
 */
public class SPINPreferences {

	private static SPINPreferences singleton = new SPINPreferences();
	
	
	public static SPINPreferences get() {
		return singleton;
	}
	
	
	public static void set(SPINPreferences value) {
		singleton = value;
	}
	

	/**
	 * Whether query variables reuse existing sp:Variable resources with URIs. False by default.
	 */
	public boolean isCreateURIVariables() {
		return false;
	}
}
