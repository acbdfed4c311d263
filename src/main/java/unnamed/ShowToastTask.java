/*
 * A Runnable that shows the localized send-success text in a long toast on the given
 * ShareActivity.
 */
package unnamed;

import android.widget.Toast;

import com.weibo.net.ShareActivity;

import alrinor.goodstar.R;

public class ShowToastTask implements Runnable {
	final ShareActivity activity;
	
	public ShowToastTask(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity, 
				R.string.send_sucess, 
				Toast.LENGTH_LONG)
		.show();
	}
}
