/*
 * Handler that turns a result code into a call on the activity's current data task or footer
 * click. Both are looked up through the activity when the message is handled, so whichever task or
 * footer is set at that moment is the one called.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import alrinor.goodstar.common.BasicActivity;

/**
 * Dispatches the result codes sent by DataLoadTask (0, 1) and FooterTask (2, 3).
 */
public class TaskResultHandler extends Handler {
	
	final BasicActivity activity;
	
	public TaskResultHandler(BasicActivity activity) {
		// The no-argument Handler binds to the looper of the constructing thread, so build this on
		// the UI thread.
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other code is ignored.
		switch (msg.what) {
		// data task loaded
		case 0:
			BasicActivity.getDataTask(activity).showData();
			break;
		// data task failed
		case 1:
			BasicActivity.getDataTask(activity).showErr();
			break;
		// footer load succeeded
		case 2:
			BasicActivity.getFooterClick(activity).notifyChanged();
			break;
		// footer load failed
		case 3:
			BasicActivity.getFooterClick(activity).showErr();
			break;
		}
	}
}
