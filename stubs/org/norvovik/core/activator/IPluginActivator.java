// Stand-in for the host workbench: a plug-in's start hook, contributed to org.norvovik.core.pluginActivators.
package org.norvovik.core.activator;

public interface IPluginActivator {

	/**
	 * Called once when the workbench has started.
	 */
	void activate();
}
