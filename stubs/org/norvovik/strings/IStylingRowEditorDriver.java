// Stand-in for the host workbench: a row editor driver that also styles the text.
package org.norvovik.strings;

import com.hp.hpl.jena.rdf.model.RDFNode;

import org.norvovik.core.paths.IPropertyPath;

public interface IStylingRowEditorDriver extends IRowEditorDriver {

	void addNewStyles(String text, IPropertyPath path, RDFNode value, IRowEditorStyle style);
}
