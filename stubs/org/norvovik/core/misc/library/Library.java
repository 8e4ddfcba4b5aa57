// Stand-in for the host workbench: the library of named resource files (e.g. style sheets).
package org.norvovik.core.misc.library;

import java.util.HashMap;
import java.util.Map;

public class Library {
	
	private static Library singleton = new Library();
	
	private Map<String,String> entries = new HashMap<String,String>();
	

	public static Library get() {
		return singleton;
	}
	
	
	public synchronized void addEntry(String path, String name) {
		entries.put(name, path);
	}
	
	
	public synchronized String getEntry(String name) {
		return entries.get(name);
	}
}
