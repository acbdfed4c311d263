/*
 * Drives the web view inside a WeiboDialog during authorization. Any URL starting with the Weibo
 * redirect URL goes to WeiboDialog.handleRedirect, and then the dialog is dismissed. Other links
 * open outside the dialog, while pages that load show a spinner until they finish. Load errors
 * reach the dialog's listener as a DialogError. The public constructor also binds a
 * CancelDialogClickListener to the same dialog.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import alrinor.goodstar.R;

import com.weibo.net.DialogError;
import com.weibo.net.WeiboDialog;

public class AuthWebViewClient extends WebViewClient {
	final WeiboDialog dialog;
	
	/**
	 * Private, so outside code must use the constructor that also wires the cancel listener.
	 */
	private AuthWebViewClient(WeiboDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.d("Weibo-WebView", "Redirect URL: " + url);
		String redirectUrl = WeiboDialog.getWeibo(dialog).getRedirectUrl();
		
		if (url.startsWith(redirectUrl)) {
			WeiboDialog.handleRedirect(dialog, view, url);
			dialog.dismiss();
		} else {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));  
			dialog.getContext().startActivity(intent); 
		}

		// Always true, so the web view itself never follows a link it was offered.
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		WeiboDialog.getListener(dialog).onError(new DialogError(description, errorCode, failingUrl));
		dialog.dismiss();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.d("Weibo-WebView", "onPageStarted URL: " + url);
		String redirectUrl = WeiboDialog.getWeibo(dialog).getRedirectUrl();
		// The redirect is checked here too because page starts that bypass
		// shouldOverrideUrlLoading, such as the first load, must also be caught.
		if (url.startsWith(redirectUrl)) {
			WeiboDialog.handleRedirect(dialog, view, url);
			// Stopping the load keeps the redirect page from being fetched after it has been
			// handled.
			view.stopLoading();
			dialog.dismiss();
			
		} else {
			super.onPageStarted(view, url, favicon);
			WeiboDialog.getSpinner(dialog).show();
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Log.d("Weibo-WebView", "onPageFinished URL: " + url);
		super.onPageFinished(view, url);
		WeiboDialog.getSpinner(dialog).dismiss();
		
		// The dialog's chrome and content are revealed only once a page has finished loading.
		WeiboDialog.getWebView(dialog).setBackgroundColor(Color.TRANSPARENT);
		WeiboDialog.getFrame(dialog).setBackgroundResource(R.drawable.dialog_bg);
		WeiboDialog.getContent(dialog).setVisibility(View.VISIBLE);
	}
	
	
	public AuthWebViewClient(WeiboDialog dialog, CancelDialogClickListener listener) {
		this(dialog);
		// Sets the listener's dialog field; its onClick dereferences that field, so the listener
		// needs this call first.
		listener.dialog = dialog;
	}
}
