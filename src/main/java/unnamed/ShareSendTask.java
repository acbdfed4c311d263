/*
 * The text and picture path are fixed at construction, and one run reports a single outcome to the
 * screen.
 */
package unnamed;

import com.weibo.net.ShareActivity;
import com.weibo.net.Weibo;
import com.weibo.net.WeiboException;

/**
 * Posts the share text and picture through the Weibo API off the UI thread, then hands the result
 * to the screen on its UI thread.
 */
public class ShareSendTask implements Runnable {
	final ShareActivity activity;
	final String text;
	final String picPath;

	public ShareSendTask(ShareActivity activity, String text, String picPath) {
		this.activity = activity;
		this.text = text;
		this.picPath = picPath;
	}

	@Override
	public void run() {
		try {
			// The success task is posted only after update returns without a WeiboException.
			Weibo.getInstance().update(text, picPath);
			activity.runOnUiThread(activity.newSentTask());
		} catch (WeiboException e) {
			// Only WeiboException is caught; any other exception ends the run without a UI
			// callback.
			activity.runOnUiThread(activity.newFailedTask(e));
		}
	}
}
