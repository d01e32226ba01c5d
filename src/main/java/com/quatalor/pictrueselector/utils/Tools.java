/*
 * Static wrappers for debug, verbose, info and error logging. Each writes only when DEBUGGER is
 * true; DEBUGGER starts false and nothing here changes it.
 */
package com.quatalor.pictrueselector.utils;

import android.util.Log;

@SuppressWarnings("deprecation")
public class Tools {
	private static boolean DEBUGGER = false;

	public static Tools tools;

	public static void debugger(final String tag, final String msg) {
		if (DEBUGGER)
			Log.d(tag, msg);
	}

	public static void verbo(final String tag, final String msg) {
		if (DEBUGGER)
			Log.v(tag, msg);
	}
	public static void Info(final String tag, final String msg) {
		if (DEBUGGER)
			Log.i(tag, msg);
	}

	public static void error(final String tag, final String msg) {
		if (DEBUGGER)
			Log.e(tag, msg);
	}
	
}
