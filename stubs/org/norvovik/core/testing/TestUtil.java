// Stand-in for the host workbench: test helpers.
package org.norvovik.core.testing;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.eclipse.core.resources.ResourcesPlugin;
import org.junit.Assume;

public class TestUtil {

	/**
	 * Reads a workspace-relative text file; the test is skipped when the file is not there.
	 */
	public static String loadTextFile(String path) throws IOException {
		File file = ResourcesPlugin.getWorkspace().getRoot().getLocation().append(path).toFile();
		Assume.assumeTrue("Not in the workspace: " + path, file.exists());
		return Files.readString(file.toPath());
	}
}
