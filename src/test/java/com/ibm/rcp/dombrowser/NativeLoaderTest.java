/*
 * Checks that NativeLoader passes on the answers of Example.Loader when the registry also lists a
 * class that is not a loader before it and a class name that does not exist after it.
 */
package com.ibm.rcp.dombrowser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Test;

public class NativeLoaderTest {
	@Test
	public void handsOnTheContributedLoaderAndSkipsTheOthers() throws Exception {
		File xulRunner = new File("/Applications/XULRunner");
		// Example.Loader reads this property on every path call, so it fixes the folder that each
		// path assertion expects.
		System.setProperty(NativeLoader.XULRUNNER_PATH, xulRunner.getPath());
		Example.setUpRegistry(Object.class.getName(), Example.Loader.class.getName(), "com.ibm.rcp.dombrowser.NoSuchLoader");

		assertEquals("libxul.dylib", NativeLoader.getXULRunnerLibrary());
		assertEquals("libmozjs.dylib", NativeLoader.getJSLibraryName());
		assertEquals(xulRunner, NativeLoader.getXULRunnerPath());
		assertArrayEquals(new String[] {new File(xulRunner, "plugins").getPath()}, NativeLoader.getPlugInPaths());

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// loadJNI and loadComponents only print in Example.Loader, so the output is captured, and
		// the finally puts the real stream back even if a call throws.
		System.setOut(new PrintStream(printed, true));
		try {
			NativeLoader.loadJNI();
			NativeLoader.loadComponents();
		} finally {
			System.setOut(out);
		}
		// println ends each line with the platform separator, so the expected text uses it too.
		String sep = System.lineSeparator();
		assertEquals("loadJNI: would load the JNI library from " + xulRunner + sep
				+ "loadComponents: would load the XPCOM components from " + xulRunner + sep, printed.toString());
	}
}
