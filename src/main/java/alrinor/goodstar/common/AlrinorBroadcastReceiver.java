package alrinor.goodstar.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import alrinor.goodstar.Alrinor;

/**
 * Finishes its activity on the exit and logout broadcasts.
 */
public class AlrinorBroadcastReceiver extends BroadcastReceiver {
	private Activity activity;

	public AlrinorBroadcastReceiver(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Alrinor.EXITACTION.equals(intent.getAction()) || Alrinor.LOGOUTACTION.equals(intent.getAction())) {
			activity.finish();
		}
	}
}
