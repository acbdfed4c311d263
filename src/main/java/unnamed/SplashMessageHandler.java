/*
 * Updates the splash status text for message codes 1, 2 and 3. Code 200 moves on through
 * SplashActivity.navigateNextFor, and any other code is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import alrinor.goodstar.activity.SplashActivity;

public class SplashMessageHandler extends Handler {
	final SplashActivity activity;
	
	public SplashMessageHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			SplashActivity.getMessageView(activity).setText("初始化数据库中...");
			break;
		}
		case 2: {
			SplashActivity.getMessageView(activity).setText("检查网络中...");
			break;
		}
		case 3: {
			SplashActivity.getMessageView(activity).setText("初始化设备信息...");
			break;
		}
		// With no break here, control falls into default, which only breaks.
		case 200: {
			SplashActivity.navigateNextFor(activity);
		}
		default:
			break;
		}
	}
}
