/*
 * Static facade that finds, through the Eclipse extension registry, an INativeLoader contributed
 * to the browsernativeloader extension point of the org.eclipse.swt namespace, then forwards each
 * call to it. Every public method calls initNativeLoader first, and that method scans the registry
 * only while no loader is cached, so later calls reach the same instance.
 */
package com.ibm.rcp.dombrowser;

import java.io.File;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public final class NativeLoader {
	/**
	 * Package-visible property key in the SWT browser namespace; no method of this class reads it.
	 */
	static final String XULRUNNER_PATH = "org.eclipse.swt.browser.XULRunnerPath";
	private static final String NATIVELOADER_NAMESPACE_ID = "org.eclipse.swt";
	private static final String NATIVELOADER_EXTENSION_ID = "browsernativeloader";
	private static INativeLoader nativeLoader;

	/**
	 * Creates each contribution's "class" attribute in turn. The loop does not stop at a match, so
	 * when several contributions implement INativeLoader the last one in registry order is kept. A
	 * contribution whose creation throws CoreException is printed and skipped.
	 */
	private static void initNativeLoader() {
		if (nativeLoader != null)
			return;
        IExtensionRegistry er = Platform.getExtensionRegistry();
        IConfigurationElement[] configurationElements =
        	er.getConfigurationElementsFor( NATIVELOADER_NAMESPACE_ID, NATIVELOADER_EXTENSION_ID );
        for (int i=0;i<configurationElements.length;i++) {
        	try {
				Object o = configurationElements[i].createExecutableExtension("class");
				if (o instanceof INativeLoader) {
					nativeLoader = (INativeLoader)o;
				}		
			} catch (CoreException e) {
				e.printStackTrace();
			}
        }
	}

	public static String getXULRunnerLibrary() {
		initNativeLoader();
		return nativeLoader.getXULRunnerLibrary();
	}


	public static String getJSLibraryName() {
		initNativeLoader();
		return nativeLoader.getJSLibraryName();
	}

	public static void loadJNI() {
		initNativeLoader();
		nativeLoader.loadJNI();
	}

	public static void loadComponents() {
		initNativeLoader();
		nativeLoader.loadComponents();
	}

	public static File getXULRunnerPath() {
		initNativeLoader();
		return nativeLoader.getXULRunnerPath();
	}

	public static String[] getPlugInPaths() {
		initNativeLoader();
		return nativeLoader.getPlugInPaths();
	}

	/**
	 * Private constructor, since the class only offers static methods.
	 */
	private NativeLoader() {}
}
