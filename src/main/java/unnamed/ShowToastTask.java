package unnamed;

import android.widget.Toast;

import com.weibo.net.ShareActivity;

/**
 * Runnable that shows a long toast; post it to the UI thread, because Toast needs a Looper thread.
 */
public class ShowToastTask implements Runnable {
	final ShareActivity activity;
	
	public ShowToastTask(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity, 
				2131230763, 
				Toast.LENGTH_LONG)
		.show();
	}
}
