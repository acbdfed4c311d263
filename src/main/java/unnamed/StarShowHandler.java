/*
 * Main-thread handler for the star-show screen: message 1 stops the refresh indicator, message 3
 * hides the progress view, and other codes are ignored. The dispatchMessage and sendMessageAtTime
 * overrides only call the superclass and change nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import alrinor.goodstar.activity.starshow.StarShowActivity;

public class StarShowHandler extends Handler {
	final StarShowActivity activity;

	public StarShowHandler(StarShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		super.dispatchMessage(msg);
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			StarShowActivity.stopRefreshFor(this.activity);
			break;
		case 3:
			this.activity.hideProgress();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
		return super.sendMessageAtTime(msg, uptimeMillis);
	}
}
