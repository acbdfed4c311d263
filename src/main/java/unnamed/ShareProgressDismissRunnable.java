/*
 * Runnable for MyShareActivity that calls dismissProgressFor when run, so it can be handed to
 * runOnUiThread or a handler.
 */
package unnamed;

import com.weibo.net.MyShareActivity;

public class ShareProgressDismissRunnable implements Runnable{
	public ShareProgressDismissRunnable(MyShareActivity activity) {
	super();
	this.activity = activity;
	}

	final MyShareActivity activity;

	@Override
	public void run() {
		// Only closes the share progress. Unlike ShareToastRunnable, it shows no message.
		MyShareActivity.dismissProgressFor(activity);
	}
}
