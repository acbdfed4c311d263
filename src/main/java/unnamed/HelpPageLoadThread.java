package unnamed;

import alrinor.goodstar.activity.setting.HelpActivity;

/**
 * Sends message 1 with the address of a help page bundled in the app's assets to the activity's
 * handler, which loads it on the main thread.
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
			HelpActivity.getHandler(this.activity).obtainMessage(1, "file:///android_asset/" + this.url).sendToTarget();
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
