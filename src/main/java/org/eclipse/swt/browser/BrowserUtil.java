/*
 * Public accessors, placed in the SWT browser package, that expose package-level Mozilla and
 * BrowserFunction state to outside code.
 */
package org.eclipse.swt.browser;

import java.util.Hashtable;

public class BrowserUtil {
	public static Hashtable getAllBrowserFunctions() {
		return Mozilla.AllFunctions;
	}
	public static boolean isBrowserFunctionEvaluate(BrowserFunction fun) {
		return fun.isEvaluate;
	}
	public static String getSWTBrowserFunctionToken(BrowserFunction fun) {
		// A null function yields a null token.
		if (fun != null) return fun.token;
		return null;
	}
	
}
