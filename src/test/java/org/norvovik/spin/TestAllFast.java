/*
 * Collects the project's fast test classes into one JUnit 4 suite. The empty TestAllFast class
 * only carries the Suite runner and the SuiteClasses list, so running it runs each listed class in
 * turn. Each entry from another package needs a matching import above, and TestActivator needs
 * none because it is in this class's own package.
 */
package org.norvovik.spin;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;
import org.norvovik.spin.arq.TestARQ;
import org.norvovik.spin.arq.TestARQPaths;
import org.norvovik.spin.arq.TestVariableParsing;
import org.norvovik.spin.editor.TestSPINCommandRowEditorDriver;
import org.norvovik.spin.editor.TestSPINExpressionRowEditorDriver;
import org.norvovik.spin.editor.TestSPINTemplateCallEditorDriver;
import org.norvovik.spin.images.TestImagesPlugins;
import org.norvovik.spin.labels.TestLabelsPlugins;
import org.norvovik.spin.model.TestArgument;
import org.norvovik.spin.model.TestAsk;
import org.norvovik.spin.model.TestAttribute;
import org.norvovik.spin.model.TestConstruct;
import org.norvovik.spin.model.TestElementList;
import org.norvovik.spin.model.TestFilter;
import org.norvovik.spin.model.TestFunction;
import org.norvovik.spin.model.TestLet;
import org.norvovik.spin.model.TestOptional;
import org.norvovik.spin.model.TestSelect;
import org.norvovik.spin.model.TestTemplateCall;
import org.norvovik.spin.model.TestTriplePattern;
import org.norvovik.spin.model.TestUnion;
import org.norvovik.spin.model.TestVariable;
import org.norvovik.spin.model.print.TestPrintBlankNodes;
import org.norvovik.spin.model.print.TestPrintRDFLists;
import org.norvovik.spin.model.print.TestStringPrintContext;
import org.norvovik.spin.modules.TestSPINModules;
import org.norvovik.spin.spr.sprn.TestSPRNTables;
import org.norvovik.spin.util.TestObjectPropertiesGetter;
import org.norvovik.spin.util.TestQueryContents;
import org.norvovik.spin.util.TestSPINUtil;
import org.norvovik.spin.util.TestSPLUtil;
import org.norvovik.spin.util.TestValueTypePathMetadataPlugin;

/**
 * A fast test class runs with this suite only if it is listed here. JUnit runs the classes in the
 * listed order, so none should rely on state left by another.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({
	// The list is not in alphabetical order: TestPrintBlankNodes runs first and TestUnion last. A
	// new class can go anywhere in the list, but it must be added here or this suite will not run
	// it.
	TestPrintBlankNodes.class,
	TestARQPaths.class,
	TestActivator.class,
	TestArgument.class,
	TestAttribute.class,
	TestARQ.class,
	TestAsk.class,
	TestConstruct.class,
	TestElementList.class,
	TestFunction.class,
	TestFilter.class,
	TestImagesPlugins.class,
	TestLabelsPlugins.class,
	TestLet.class,
	TestObjectPropertiesGetter.class,
	TestOptional.class,
	TestPrintRDFLists.class,
	TestQueryContents.class,
	TestSelect.class,
	TestSPINCommandRowEditorDriver.class,
	TestSPINExpressionRowEditorDriver.class,
	TestSPINModules.class,
	TestSPINTemplateCallEditorDriver.class,
	TestSPINUtil.class,
	TestSPLUtil.class,
	TestSPRNTables.class,
	TestStringPrintContext.class,
	TestTemplateCall.class,
	TestTriplePattern.class,
	TestValueTypePathMetadataPlugin.class,
	TestVariable.class,
	TestVariableParsing.class,
	TestUnion.class
})
public class TestAllFast {
}
