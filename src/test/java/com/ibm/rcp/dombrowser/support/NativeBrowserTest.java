/*
 * Checks that NativeBrowser.error throws an SWTError whose message holds the given XPCOM code.
 */
package com.ibm.rcp.dombrowser.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.eclipse.swt.SWTError;
import org.eclipse.swt.internal.mozilla.XPCOM;
import org.junit.Test;

public class NativeBrowserTest {
	@Test
	public void errorThrowsXPCOMError() {
		try {
			NativeBrowser.error(XPCOM.NS_ERROR_FAILURE);
			fail("no SWTError");
		} catch (SWTError e) {
			// The expected text holds NS_ERROR_FAILURE printed as a signed decimal int.
			assertEquals("XPCOM error -2147467259", e.getMessage());
		}
	}
}
