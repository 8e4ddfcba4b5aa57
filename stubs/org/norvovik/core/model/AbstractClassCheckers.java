// Stand-in for the host workbench: the checkers that decide whether a class is abstract.
package org.norvovik.core.model;

import com.hp.hpl.jena.rdf.model.Resource;

import java.util.ArrayList;
import java.util.List;

public class AbstractClassCheckers {
	
	private static List<IAbstractClassChecker> checkers = new ArrayList<IAbstractClassChecker>();
	

	public static void add(IAbstractClassChecker checker) {
		checkers.add(checker);
	}
	
	
	/**
	 * True if any checker says so.
	 */
	public static boolean isAbstractClass(Resource cls) {
		for(IAbstractClassChecker checker : checkers) {
			if(checker.isAbstractClass(cls)) {
				return true;
			}
		}
		return false;
	}
}
