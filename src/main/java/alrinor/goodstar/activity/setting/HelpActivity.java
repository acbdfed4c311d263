/*
 * Shows an HTML help page in a WebView, with a progress dialog put up first. findView reads the
 * title and page name from the intent extras, sets the title and hands the page name to a
 * HelpPageLoadThread started with this activity. Static getters taking the activity let other
 * classes reach the private dialog, WebView and handler.
 */
package alrinor.goodstar.activity.setting;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Toast;

import unnamed.HelpHandler;
import unnamed.HelpPageLoadThread;

import alrinor.goodstar.R;
import alrinor.goodstar.common.BasicActivity;

/**
 * 帮助页
 */
public class HelpActivity extends BasicActivity {
	
	/**
	 * Extras keys read in findView and filled by SettingActivity.startWebViewAct.
	 */
	public static final String WEBVIEW_TITLE_KEY = "com.alrinor.android.title";	
	public static final String WEBVIEW_HTML_NAME_KEY = "com.alrinor.android.htmlName";
	/**
	 * Root of the app's bundled assets as a WebView URL.
	 */
	public static final String WEBVIEW_HTML_URL_DIR = "file:///android_asset/";
	
	private WebView webView;
	private ProgressDialog progressDialog;
	
	/**
     * 获取进度条对象
     * @return
     */
    public static ProgressDialog getProgressDialog(HelpActivity activity) {
    	return activity.progressDialog;
    }
    
    /**
     * 获取主当前界面的webview对象
     * @return
     */
    public static WebView getWebView(HelpActivity activity) {
    	return activity.webView;
    }
    
    /**
     * 获取主线程handler对象
     * @return
     */
    public static Handler getHandler(HelpActivity activity) {
    	return activity.handler;
    }
	
	/**
	 * Built during field initialisation with this activity, so it exists before findView starts
	 * the load thread.
	 */
	private Handler handler = new HelpHandler(this);

	protected void onStart() {
		super.onStart();
	}
	
	protected void onResume() {
		super.onResume();
	}

	protected void onStop() {
		super.onStop();
	}
	@Override
	protected void setlayout() {
		this.setContentView(R.layout.help_webview);
	}

	@Override
	protected void findView() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		progressDialog.show();
		
		webView = (WebView) findViewById(R.id.help_web_view);
		// 设置背景为透明
		webView.setBackgroundColor(Color.parseColor("#00000000"));

		Bundle bundle = getIntent().getExtras();

		// Without extras there is no page name, so the page reports an error and closes; the
		// return keeps the load thread from starting.
		if (null == bundle) {
			Toast.makeText(this, "运行错误", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		setTitle(bundle.getString(WEBVIEW_TITLE_KEY));
		String htmlName = bundle.getString(WEBVIEW_HTML_NAME_KEY);
		
		setLeftVisible(true);
		
		// 载入网页内容
		new HelpPageLoadThread(this, htmlName).start();
		
	}

	@Override
	protected void getIntentParams() {
	}

	@Override
	protected void prepareData() {
	}

	@Override
	protected void setPageCode() {
	}
}
