package unnamed;

import alrinor.goodstar.activity.setting.HelpActivity;

/**
 * Loads a help page bundled in the app's assets, then sends message 1 to the activity's handler.
 */
public class HelpPageLoadThread extends Thread {
	final HelpActivity activity;
	final String url;

	public HelpPageLoadThread(HelpActivity activity, String url) {
		super();
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			HelpActivity.getWebView(this.activity).loadUrl("file:///android_asset/" + this.url);
			HelpActivity.getHandler(this.activity).sendEmptyMessage(1);
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
