package unnamed;

import alrinor.goodstar.activity.recommend.HelpWebViewActivity;

/**
 * 帮助页面后台加载线程
 *
 */
public class HelpPageLoader extends Thread {
	
	final HelpWebViewActivity activity;
	final String url;
	
	public HelpPageLoader(HelpWebViewActivity activity, String url) {
		this.activity=activity;
		this.url=url;
	}
	
	@Override
	public void run() {
		try{
			// url is relative to the app's assets folder; message 1 is sent only if loading raises
			// no exception.
			HelpWebViewActivity.getWebView(activity).loadUrl("file:///android_asset/"+url);
			HelpWebViewActivity.getHandler(activity).sendEmptyMessage(1);
		} catch (Exception e){
			e.printStackTrace();
		}
	}

}
