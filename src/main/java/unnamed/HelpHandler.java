/*
 * Handler for the help screen: for message 1, obj must be a String, or the cast fails. Any other
 * what value falls through the switch and is ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import alrinor.goodstar.activity.setting.HelpActivity;

/**
 * 帮助页主线程 handler：消息 1 在主线程载入页面（obj 为地址）并关闭进度框
 */
public class HelpHandler extends Handler {
	final HelpActivity activity;

	public HelpHandler(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			HelpActivity.getWebView(activity).loadUrl((String) msg.obj);
			HelpActivity.getProgressDialog(activity).dismiss();
			break;
		}
	}
}
