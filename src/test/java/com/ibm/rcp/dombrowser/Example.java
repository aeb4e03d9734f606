package com.ibm.rcp.dombrowser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Does the host's part: a registry holding this fragment's extension point and a
 * plug-in that contributes a loader there, then NativeLoader's six answers.
 */
public class Example {
	/**
	 * Stands for the plug-in that ships XULRunner, in the folder named by the
	 * system property org.eclipse.swt.browser.XULRunnerPath.
	 */
	public static class Loader implements INativeLoader {
		public String getXULRunnerLibrary() {
			return "libxul.dylib";
		}

		public String getJSLibraryName() {
			return "libmozjs.dylib";
		}

		public void loadJNI() {
			System.out.println("loadJNI: would load the JNI library from " + getXULRunnerPath());
		}

		public void loadComponents() {
			System.out.println("loadComponents: would load the XPCOM components from " + getXULRunnerPath());
		}

		public File getXULRunnerPath() {
			// File rejects null, so this throws when the system property is unset.
			return new File(System.getProperty(NativeLoader.XULRUNNER_PATH));
		}

		public String[] getPlugInPaths() {
			return new String[] {new File(getXULRunnerPath(), "plugins").getPath()};
		}
	}

	/**
	 * Makes the default registry one that holds fragment.xml, contributed by
	 * org.eclipse.swt, and a plug-in contributing each class at browsernativeloader.
	 */
	static void setUpRegistry(String... loaderClasses) throws CoreException {
		Object token = new Object();
		// Both contributions below must pass this same token, which the registry was created with.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// fragment.xml is read from the classpath root and declares the extension point the second
		// contribution extends.
		registry.addContribution(Example.class.getResourceAsStream("/fragment.xml"),
				ContributorFactorySimple.createContributor("org.eclipse.swt"), false, "fragment.xml", null, token);
		StringBuilder plugin = new StringBuilder("<plugin><extension point=\"org.eclipse.swt.browsernativeloader\">");
		// One loader element per class, in the order given; names go into the XML unescaped.
		for (String loaderClass : loaderClasses)
			plugin.append("<loader class=\"").append(loaderClass).append("\"/>");
		plugin.append("</extension></plugin>");
		registry.addContribution(new ByteArrayInputStream(plugin.toString().getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("com.ibm.rcp.dombrowser.example"), false, "plugin.xml", null, token);
		// RegistryFactory refuses a second default provider, so this runs once per JVM.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	public static void main(String[] args) throws CoreException {
		setUpRegistry(Loader.class.getName());
		System.out.println("XULRunner library: " + NativeLoader.getXULRunnerLibrary());
		System.out.println("JS library: " + NativeLoader.getJSLibraryName());
		System.out.println("XULRunner path: " + NativeLoader.getXULRunnerPath());
		System.out.println("plug-in paths: " + Arrays.toString(NativeLoader.getPlugInPaths()));
		NativeLoader.loadJNI();
		NativeLoader.loadComponents();
	}
}
