// Stand-in for the host workbench: the user's editing session.
package org.norvovik.core.session;

import org.norvovik.core.rdf.RDFModel;

public interface ISession {

	RDFModel getModel();
}
