// Stand-in for the host workbench: a listener to the changes of a session.
package org.norvovik.core.change;

public abstract class AbstractChangeEngineListener {

	public abstract void changeOperationPerformed(ChangeOperation operation, boolean undone);
}
