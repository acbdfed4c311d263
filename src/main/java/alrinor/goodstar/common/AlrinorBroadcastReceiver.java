/*
 * Finishes the activity given at construction on every broadcast it receives; the intent's action
 * and extras are never read.
 */
package alrinor.goodstar.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes its activity on the broadcasts it is registered for (exit and logout, see BasicActivity).
 */
public class AlrinorBroadcastReceiver extends BroadcastReceiver {
	private Activity activity;

	public AlrinorBroadcastReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
