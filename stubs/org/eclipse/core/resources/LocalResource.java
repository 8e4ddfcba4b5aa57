// Stand-in for the host workbench: workspace resources over files and folders of the file system.
package org.eclipse.core.resources;

import java.io.File;
import java.util.Arrays;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;

abstract class LocalResource implements IResource {
	
	private File file;
	
	
	LocalResource(File file) {
		this.file = file;
	}
	

	/**
	 * Calls the visitor even when the file does not exist, and visits children in sorted name
	 * order; Eclipse's accept throws CoreException for a resource that does not exist.
	 */
	public void accept(IResourceVisitor visitor) throws CoreException {
		if(visitor.visit(this) && file.isDirectory()) {
			File[] children = file.listFiles();
			Arrays.sort(children);
			for(File child : children) {
				(child.isDirectory() ? new Folder(child) : new LocalFile(child)).accept(visitor);
			}
		}
	}
	
	
	public String getFileExtension() {
		int index = file.getName().lastIndexOf('.');
		return index < 0 ? null : file.getName().substring(index + 1);
	}
	
	
	public IPath getLocation() {
		return Path.fromOSString(file.getAbsolutePath());
	}
	
	
	public String getName() {
		return file.getName();
	}
	
	
	/**
	 * Nothing to do: resources are always read from the disk.
	 */
	public void refreshLocal(int depth, IProgressMonitor monitor) {
	}
	
	
	@Override
	public String toString() {
		return file.getPath();
	}
	
	
	/**
	 * Every folder here is an IWorkspaceRoot, unlike Eclipse, where only the workspace root is
	 * one.
	 */
	static class Folder extends LocalResource implements IWorkspaceRoot {
		
		Folder(File file) {
			super(file);
		}
	}
	
	
	static class LocalFile extends LocalResource implements IFile {
		
		LocalFile(File file) {
			super(file);
		}
	}
}
