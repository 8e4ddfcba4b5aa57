// Stand-in for the host workbench: keeps the styled ranges in a list.
package org.norvovik.strings;

import java.util.ArrayList;
import java.util.List;

public class SimpleRowEditorStyle implements IRowEditorStyle {
	
	private List<Range> ranges = new ArrayList<Range>();
	

	public void addRange(int begin, int length, String foreground, String background, int style) {
		ranges.add(new Range(begin, length, foreground, style));
	}
	
	
	public List<Range> getRanges() {
		return ranges;
	}
	
	
	public static class Range {
		
		public final int begin;
		
		public final int length;
		
		public final String foreground;
		
		public final int style;
		
		Range(int begin, int length, String foreground, int style) {
			this.begin = begin;
			this.length = length;
			this.foreground = foreground;
			this.style = style;
		}
	}
}
