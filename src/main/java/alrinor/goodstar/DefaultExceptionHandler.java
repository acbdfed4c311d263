/*
 * Last-chance handler for uncaught exceptions. It prints and logs the stack trace, asks for a
 * crash activity through an intent, finishes the context if it is an activity, and then kills the
 * process.
 */
package alrinor.goodstar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import alrinor.goodstar.common.Logger;

public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {
	private final Context context;
	public DefaultExceptionHandler(Context context) {
		this.context = context;
	}
	@Override
	public void uncaughtException(Thread t, Throwable ex) {
		final Writer stackTrace = new StringWriter();

		ex.printStackTrace(new PrintWriter(stackTrace));
		System.err.println(stackTrace);
		Logger.d("uncaughtException", ex.toString());
		// The URI carries only a scheme, the exception's simple class name, e.g.
		// "NullPointerException:".
		final Intent intent = new Intent("android.fbreader.action.CRASH", new Uri.Builder().scheme(ex.getClass().getSimpleName()).build());

		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException notFound) {
			notFound.printStackTrace();
		}

		if (context instanceof Activity)
			((Activity) context).finish();

		// The process is killed first; System.exit(10) runs only if the kill has not yet taken
		// effect.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}
}
