// Stand-in for the host workbench: collects the styled ranges of a text.
package org.norvovik.strings;

public interface IRowEditorStyle {

	/**
	 * The colours are names of the library's style sheet classes, e.g. "darkBlue"; style holds
	 * font style bits.
	 */
	void addRange(int begin, int length, String foreground, String background, int style);
}
