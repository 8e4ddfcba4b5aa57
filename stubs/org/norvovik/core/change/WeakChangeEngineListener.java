// Stand-in for the host workbench: passes each change of a session model to a weakly held listener.
package org.norvovik.core.change;

import com.hp.hpl.jena.rdf.listeners.StatementListener;
import com.hp.hpl.jena.rdf.model.Statement;

import java.lang.ref.WeakReference;

import org.norvovik.core.session.ISession;

public class WeakChangeEngineListener extends StatementListener {
	
	private WeakReference<AbstractChangeEngineListener> listener;
	
	
	private WeakChangeEngineListener(AbstractChangeEngineListener listener) {
		this.listener = new WeakReference<AbstractChangeEngineListener>(listener);
	}
	

	@Override
	public void addedStatement(Statement s) {
		changed();
	}
	
	
	private void changed() {
		AbstractChangeEngineListener l = listener.get();
		if(l != null) {
			l.changeOperationPerformed(new ChangeOperation(), false);
		}
	}
	
	
	/**
	 * Each later change to the session's model calls listener.changeOperationPerformed(op, false)
	 * while the listener is alive.
	 */
	public static void register(ISession session, AbstractChangeEngineListener listener) {
		session.getModel().register(new WeakChangeEngineListener(listener));
	}


	@Override
	public void removedStatement(Statement s) {
		changed();
	}
}
