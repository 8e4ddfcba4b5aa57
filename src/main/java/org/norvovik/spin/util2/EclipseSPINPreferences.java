/*
 * Reads the SPIN plugin's text-creation and variable-mode settings from the Eclipse plugin
 * preference store reached through the Activator singleton. Each check fetches the stored string
 * again and compares it to a constant, so a preference change shows up on the next call.
 */
package org.norvovik.spin.util2;

import org.eclipse.core.runtime.Preferences;
import org.norvovik.spin.Activator;
import org.norvovik.spin.preferences.SPINPreferenceConstants;
import org.norvovik.spin.system.SPINPreferences;

/**
 * Preferences for the SPIN plugin.
 * This returns the values stored in the Eclipse Plugin preferences.
 * 
 * @see SPINPreferenceConstants
 */
public class EclipseSPINPreferences extends SPINPreferences implements SPINPreferenceConstants {
	
	private static Preferences getPluginPreferences() {
		return Activator.getDefault().getPluginPreferences();
	}
	

	/**
	 * True for any of the three recognized text modes; an unset or unknown value gives false,
	 * because equals is called on the constants.
	 */
	public static boolean isCreateText() {
		String mode = getPluginPreferences().getString(CREATE_TEXT);
		return CREATE_TEXT_WITHOUT_PREFIXES.equals(mode) ||
				CREATE_TEXT_WITH_PREFIXES.equals(mode) ||
				CREATE_TEXT_VERBATIM.equals(mode);
	}


	public static boolean isCreateTextPrefixes() {
		String mode = getPluginPreferences().getString(CREATE_TEXT);
		return CREATE_TEXT_WITH_PREFIXES.equals(mode);
	}


	public static boolean isCreateTextVerbatim() {
		String mode = getPluginPreferences().getString(CREATE_TEXT);
		return CREATE_TEXT_VERBATIM.equals(mode);
	}


	/**
	 * Unlike the text checks, this is an instance method, and only the URI mode counts as true.
	 */
	public boolean isCreateURIVariables() {
		String mode = getPluginPreferences().getString(CREATE_VARIABLE_MODE);
		return CREATE_VARIABLE_URI.equals(mode);
	}
}
