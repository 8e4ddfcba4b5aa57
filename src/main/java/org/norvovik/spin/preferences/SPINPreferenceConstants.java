package org.norvovik.spin.preferences;

/**
 * Constants for the SPIN Preference Store.
 *
 */
public interface SPINPreferenceConstants {
	
	
	/**
	 * A String with values of CREATE_VARIABLE_*
	 */
	public static final String CREATE_VARIABLE_MODE = "createVariableMode";
	
	/**
	 * One of the allowed values for CREATE_VARIABLE_MODE.
	 */
	public static final String CREATE_VARIABLE_URI = "URI";
	
	/**
	 * The other allowed value for CREATE_VARIABLE_MODE.
	 */
	public static final String CREATE_VARIABLE_NEW_BNODES = "newBNodes";
	
	
	/**
	 * Preference key. Its values are the CREATE_TEXT_* constants below.
	 */
	public static final String CREATE_TEXT = "createTextual";
	

	/**
	 * Should not create any textual representation.
	 */
	public static final String CREATE_TEXT_NONE = "none";
	
	/**
	 * Should create full textual representation with URIs mapped to qnames.
	 */
	public static final String CREATE_TEXT_WITH_PREFIXES = "withPrefixes";
	
	/**
	 * Should create full textual representation with long URIs.
	 */
	public static final String CREATE_TEXT_WITHOUT_PREFIXES = "fullURIs";
	
	/**
	 * Should create textual representation verbatim as hand-authored.
	 */
	public static final String CREATE_TEXT_VERBATIM = "verbatim";

	/**
	 * A boolean representing whether constraints will be inferred.
	 */
	public static final String INFER_CONSTRAINTS = "inferConstraints";
}
