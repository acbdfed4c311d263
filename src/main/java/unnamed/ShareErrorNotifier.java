/*
 * Reports a failed share authorization. It dismisses the share activity's progress and shows a
 * long toast with the localized failure text, a colon and the exception's message.
 */
package unnamed;

import android.widget.Toast;

import com.weibo.net.MyShareActivity;
import com.weibo.net.WeiboException;

import alrinor.goodstar.R;

public class ShareErrorNotifier implements Runnable {

	final MyShareActivity activity;
	final WeiboException error;

	public ShareErrorNotifier(MyShareActivity activity,
			WeiboException error) {
		super();
		this.activity = activity;
		this.error = error;
	}

	@Override
	public void run() {
		MyShareActivity.dismissProgressFor(activity);
		Toast.makeText(
				activity,
				String.format(activity.getString(R.string.my_share_create_auth_failed) + ":%s",
						error.getMessage()), Toast.LENGTH_LONG).show();
	}

}
