/*
 * Base SWT Composite for a Mozilla-based embedded browser on Cocoa. The constructor always adds
 * SWT.MOZILLA to the style, several lifecycle hooks are empty defaults for subclasses, and
 * Deactivate and execCommand are left abstract. Static helpers turn XPCOM error codes into
 * SWTError, look up browser widgets by native handle and load libmozutils.dylib from a XULRunner
 * directory. backupNSMenu and restoreNSMenu save and then put back the application's main menu
 * bar, with a static flag so that the restore happens once per loaded class.
 */
package com.ibm.rcp.dombrowser.support;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.internal.Converter;
import org.eclipse.swt.internal.cocoa.NSApplication;
import org.eclipse.swt.internal.cocoa.NSMenu;
import org.eclipse.swt.internal.cocoa.OS;
import org.eclipse.swt.internal.mozilla.XPCOM;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public abstract class NativeBrowser extends Composite {
	boolean hasFocus;
	Listener listener;
	private boolean initAppShell = false;
	int subHIView;
	public static final int PTR_SIZEOF = 8;

	protected boolean isInitAppShell() {return initAppShell;}

	/**
	 * 
	 * @param parent
	 * @param style
	 */
	public NativeBrowser(Composite parent, int style) {
		// SWT.MOZILLA is OR-ed into whatever style the caller passes, so every subclass asks SWT
		// for the Mozilla engine.
		super(parent, style | SWT.MOZILLA);
	}

	/**
	 * create a new inner most Composite browser handle
	 */
	protected void createBrowserHandle(){}

	protected long getEmbedHandle() {
		// Uses the id of the view inherited from the Cocoa Control as the native handle the
		// browser embeds into.
		return view.id;
	}

	/**
	 * create and bind to browser core
	 */
	public void initializeBrowser() {
	}

	protected void onResize() {
	}

	/**
	 * unbind and destroy 
	 */
	protected void onDispose(Display display) {
	}

	/**
	 * Never returns normally: it always throws SWTError with the code in its message, so the
	 * String result is never produced.
	 */
	public static String error(int code) {
		throw new SWTError("XPCOM error " + code);
	}

	public static Composite findBrowser(long handle) {
		// Display.getCurrent() is null off the UI thread, so this must run there. The cast assumes
		// the widget found for the handle is a Composite.
		return (Composite) Display.getCurrent().findWidget(handle);
	}

	public static Shell newShell(Display display, long address) {
		// The address argument is ignored and a new top-level Shell is created on the given
		// display.
		return new Shell(display);
	}

	protected boolean initSWTService() {
		return true;
	}

	protected void setSize(int lphwnd, int lprect, int flags) {
	}

	/**
	 * Deactivates the client site of the current document.
	 */
	protected abstract void Deactivate();

	protected abstract boolean execCommand(String command, boolean doit, String value);

	public static int openWindow(long phParent, int dwStyle, int dwStyleEx, long pPlacement, long hidden,
			long lpWindowName) {
		// Always reports NS_ERROR_NOT_IMPLEMENTED and ignores every argument.
		return XPCOM.NS_ERROR_NOT_IMPLEMENTED;
	}

	public void addWindowSubclass() {
	}

	public void removeWindowSubclass() {
	}

	// Application menu bar saved by backupNSMenu and put back once by restoreNSMenu.
	private NSMenu mainMenu = null;
	/**
	 * Static while mainMenu is per instance, so once any instance restores the menu, backup and
	 * restore become no-ops for all instances.
	 */
	private static boolean menuSet = false;

	public void backupNSMenu() {
		if (menuSet) return;
		mainMenu = NSApplication.sharedApplication().mainMenu();
		// retain keeps the menu alive until restoreNSMenu balances it with release.
		if (mainMenu != null) mainMenu.retain();
	}

	public void restoreNSMenu() {
		if (menuSet) return;
		// The menu is handed back before the release below, so it is still retained while
		// setMainMenu takes it.
		NSApplication.sharedApplication().setMainMenu(mainMenu);
		if (mainMenu != null) mainMenu.release();
		menuSet = true;
	}

	static final String SEPARATOR_OS = System.getProperty("file.separator"); //$NON-NLS-1$

	/**
	 * Load additional libraries needed by the XULRunner on cocoa.
	 */
	public static void loadAdditionalLibraries(String xulRunnerPath) {
		// Builds the null-terminated multibyte path of the library in the XULRunner directory. For
		// example, "/opt/xr" becomes "/opt/xr" + separator + "libmozutils.dylib".
		byte[] library = Converter.wcsToMbcs(null, xulRunnerPath + SEPARATOR_OS + "libmozutils.dylib", true);
		// RETURN_ON_ERROR makes NSAddImage return instead of aborting the process when the library
		// cannot be loaded.
		OS.NSAddImage(library, OS.NSADDIMAGE_OPTION_RETURN_ON_ERROR | OS.NSADDIMAGE_OPTION_MATCH_FILENAME_BY_INSTALLNAME);
	}
}
