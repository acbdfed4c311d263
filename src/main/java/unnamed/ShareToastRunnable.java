/*
 * When run, dismisses the share activity's progress display and then shows the share_task_failed
 * string as a long toast. Toast needs a Looper thread, normally the main thread.
 */
package unnamed;

import android.widget.Toast;

import com.weibo.net.MyShareActivity;

import alrinor.goodstar.R;

public class ShareToastRunnable implements Runnable{
	
	public ShareToastRunnable(MyShareActivity activity) {
		super();
		this.activity = activity;
	}

	final MyShareActivity activity;
	
	@Override
	public void run() {
		MyShareActivity.dismissProgressFor(activity);
		Toast.makeText(activity, R.string.share_task_failed,
				Toast.LENGTH_LONG).show();
	}
}
