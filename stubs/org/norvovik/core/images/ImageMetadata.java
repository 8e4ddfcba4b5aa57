// Stand-in for the host workbench: names an icon, icons/<name>.png in a bundle.
package org.norvovik.core.images;

import java.net.URL;

import org.norvovik.core.Workbench;

public class ImageMetadata {
	
	private String bundleId;
	
	private String name;
	

	public ImageMetadata(String bundleId, String name) {
		this.bundleId = bundleId;
		this.name = name;
	}
	
	
	/**
	 * The icon file in the bundle, or null if it has none.
	 */
	public URL getURL() {
		return Workbench.getBundle(bundleId).getEntry("icons/" + name + ".png");
	}
}
