package com.ibm.rcp.dombrowser.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.eclipse.swt.SWTError;
import org.junit.Test;

public class NativeBrowserTest {
	@Test
	public void errorThrowsXPCOMError() {
		try {
			NativeBrowser.error(-2147467259);
			fail("no SWTError");
		} catch (SWTError e) {
			assertEquals("XPCOM error -2147467259", e.getMessage());
		}
	}
}
