/*
 * Each level method checks the debug switch on every call, so turning Alrinor.DEBUG off silences
 * all four levels without touching callers.
 */
package alrinor.goodstar.common;

import android.util.Log;

import alrinor.goodstar.Alrinor;

/**
 * Log output of the app, written only while Alrinor.DEBUG is on.
 */
public class Logger {

	public static void d(String tag, String msg) {
		if (Alrinor.DEBUG) {
			// String.valueOf turns a null message into the text "null" before it reaches Log.
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void e(String tag, String msg) {
		if (Alrinor.DEBUG) {
			Log.e(tag, String.valueOf(msg));
		}
	}

	public static void i(String tag, String msg) {
		if (Alrinor.DEBUG) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void w(String tag, String msg) {
		if (Alrinor.DEBUG) {
			Log.w(tag, String.valueOf(msg));
		}
	}
}
