/*
 * Shows a help page in a WebView behind a loading dialog. findView shows the progress dialog,
 * reads a page name from the intent extras and starts a HelpWebViewPageLoader with this activity.
 * The loader and the per-instance handler reach the progress dialog and WebView through the static
 * accessors. When the intent has no extras, the activity shows an error toast, dismisses the
 * dialog and finishes.
 */
package alrinor.goodstar.activity.recommend;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Toast;

import unnamed.HelpWebViewPageLoader;
import unnamed.HelpWebViewHandler;

import alrinor.goodstar.R;
import alrinor.goodstar.common.BasicActivity;

public class HelpWebViewActivity extends BasicActivity {
	/**
	 * WebView对象
	 */
	private WebView webView;

	/**
	 * ProgressDialog对象
	 */
	private ProgressDialog progressDialog;
	
	private Handler handler = new HelpWebViewHandler(this);
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}

    @Override
    protected void setlayout(){
        setContentView(R.layout.help_webview_activity);
    }
	
    @Override
    protected void findView() {
        setTitle("购物声明");
        setLeftVisible(true);

		//载入等待，显示等待屏幕
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("加载中...");
		// The dialog is shown before the extras check, so the error path below must dismiss it
		// itself.
		progressDialog.show();
		webView = (WebView) findViewById(R.id.helpwebview_webview);
		webView.setBackgroundColor(android.graphics.Color.WHITE);
		
		Bundle priBundle = this.getIntent().getExtras();
		
		if(null == priBundle)
		{
			Toast.makeText(HelpWebViewActivity.this, "运行错误", Toast.LENGTH_LONG).show();
			progressDialog.dismiss();
			this.finish();
			// Returning here keeps the loader from starting on a finishing activity.
			return;
		}

		// getString returns null when the key is absent, and that null is passed to the loader
		// unchanged.
		String htmlName = priBundle.getString(WEBVIEW_HTML_NAME_KEY);

		HelpWebViewPageLoader helpPageLoader = new HelpWebViewPageLoader(this, htmlName);
		helpPageLoader.start();
		
    }

    @Override
    protected void getIntentParams() {

    }

    @Override
    protected void setPageCode() {

    }

    @Override
    protected void prepareData() {

    }

	public static ProgressDialog getProgressDialog(HelpWebViewActivity activity) {
		return activity.progressDialog;
	}

	public static WebView getWebView(HelpWebViewActivity activity) {
		return activity.webView;
	}

	public static Handler getHandler(HelpWebViewActivity activity) {
		return activity.handler;
	}
}
