/*
 * Shell factory stub: newShell always returns null, whatever the arguments.
 */
package org.eclipse.swt.widgets;

public class ShellMozilla {
	public static Composite newShell(Display display, int address) {
		return null;
	}
}
