package org.eclipse.swt.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Turns Java strings into C strings; SWT's Cocoa jar has no Converter of its own.
 */
public final class Converter {
	/**
	 * Returns the bytes of string in the code page (UTF-8 when it is null),
	 * followed by one 0 byte when terminate is true.
	 */
	public static byte[] wcsToMbcs(String codePage, String string, boolean terminate) {
		// Charset.forName throws on an unknown or illegal code page name.
		Charset charset = codePage == null ? StandardCharsets.UTF_8 : Charset.forName(codePage);
		byte[] bytes = string.getBytes(charset);
		// copyOf pads with a 0 byte, so "ab" terminated gives 3 bytes.
		return terminate ? Arrays.copyOf(bytes, bytes.length + 1) : bytes;
	}

	private Converter() {}
}
