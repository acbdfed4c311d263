package unnamed;

import com.weibo.net.MyShareActivity;

public class ShareRunnable implements Runnable{
	public ShareRunnable(MyShareActivity activity) {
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
