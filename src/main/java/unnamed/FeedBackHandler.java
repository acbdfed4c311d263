/*
 * Main-thread handler for the feedback screen that reacts only to message 1, which
 * FeedBackSubmitTask attaches as its progress dialog's cancel message.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import alrinor.goodstar.activity.setting.UserFeedBackActivity;

public class FeedBackHandler extends Handler {
	final UserFeedBackActivity activity;

	public FeedBackHandler(UserFeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Cancelling the dialog interrupts a running submit task; a null, pending or finished task
		// is left alone.
		case 1:
			if ((UserFeedBackActivity.getSubmitTask(this.activity) != null)
					&& (UserFeedBackActivity.getSubmitTask(this.activity).getStatus() == AsyncTask.Status.RUNNING)) {
				UserFeedBackActivity.getSubmitTask(this.activity).cancel(true);
			}
			break;
		default:
			break;
		}
	}
}
