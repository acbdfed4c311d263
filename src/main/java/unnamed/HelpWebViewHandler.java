/*
 * Receives the page address that HelpWebViewPageLoader posts with code 1. loadUrl returns before
 * loading completes, so the progress dialog closes as loading starts.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import alrinor.goodstar.activity.recommend.HelpWebViewActivity;

/**
 * 购物声明页主线程 handler：消息 1 在主线程载入页面（obj 为地址）并关闭进度框
 */
public class HelpWebViewHandler extends Handler {
	final HelpWebViewActivity activity;

	public HelpWebViewHandler(HelpWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message code is ignored.
		switch (msg.what) {
		case 1:
			HelpWebViewActivity.getWebView(activity).loadUrl((String) msg.obj);
			HelpWebViewActivity.getProgressDialog(activity).dismiss();
			break;
		}
	}
}
