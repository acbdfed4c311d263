/*
 * Thread that only builds the asset address and posts it with code 1 to the activity's handler, so
 * that handler must exist before start is called. Any exception is printed and the thread ends.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.HelpWebViewActivity;

/**
 * 帮助页面后台加载线程
 *
 */
public class HelpWebViewPageLoader extends Thread {
	
	final HelpWebViewActivity activity;
	final String url;
	
	public HelpWebViewPageLoader(HelpWebViewActivity activity, String url) {
		this.activity=activity;
		this.url=url;
	}
	
	@Override
	public void run() {
		try{
			// url is relative to the app's assets folder; the handler loads it on the main thread.
			HelpWebViewActivity.getHandler(activity).obtainMessage(1, "file:///android_asset/"+url).sendToTarget();
		} catch (Exception e){
			e.printStackTrace();
		}
	}

}
