/*
 * A Runnable that shows a long toast made of the localized send-failed text, a colon and the
 * exception message.
 */
package unnamed;

import android.widget.Toast;

import com.weibo.net.ShareActivity;
import com.weibo.net.WeiboException;

import alrinor.goodstar.R;

public class ShowErrorToastTask implements Runnable {
	final ShareActivity activity;
	final WeiboException error;
	
	public ShowErrorToastTask(ShareActivity activity, WeiboException error) {
		this.activity = activity;
		this.error = error;
	}

	@Override
	public void run() {
		String text = activity.getString(R.string.send_failed) + ":%s";
		// The message goes in through %s, e.g. text ":%s" with message "timeout" gives text
		// ":timeout"; a null message prints "null".
		String errorString = String.format(text, error.getMessage());
		Toast.makeText(activity, errorString, Toast.LENGTH_LONG).show();
	}
}
