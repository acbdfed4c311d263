/*
 * Advances the recommendation gallery by one item when a CHANGE_BANNER message arrives, by sending
 * the gallery a right-key press; every other message is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import alrinor.goodstar.activity.recommend.RecommendActivity;
import alrinor.goodstar.common.Logger;

public class DpadRightHandler extends Handler {
	
	final RecommendActivity activity;

	/**
	 * The no-argument Handler constructor binds to the creating thread's looper, so build this on
	 * the UI thread.
	 */
	public DpadRightHandler(RecommendActivity recommendActivity) {
		this.activity = recommendActivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
			case RecommendActivity.CHANGE_BANNER:
				Logger.d("handleMessage", "KEYCODE_DPAD_RIGHT");
				RecommendActivity.getGallery(activity).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
				break;
			default:
				break;
		}
	}
	
}
