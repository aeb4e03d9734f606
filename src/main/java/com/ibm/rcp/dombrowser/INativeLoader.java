package com.ibm.rcp.dombrowser;

import java.io.File;

/**
 * The native loader that a plug-in contributes at the extension point
 * org.eclipse.swt.browsernativeloader; NativeLoader hands on its answers.
 */
public interface INativeLoader {
	/**
	 * A file name such as libxul.dylib; the folder comes from getXULRunnerPath.
	 */
	String getXULRunnerLibrary();

	String getJSLibraryName();

	void loadJNI();

	void loadComponents();

	File getXULRunnerPath();

	String[] getPlugInPaths();
}
