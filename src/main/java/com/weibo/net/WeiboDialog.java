/*
 * Builds its views in code: a frame holding an initially invisible column, with a close button
 * above a WebView, plus a separate spinner. AuthWebViewClient watches the page loads and shares
 * one CancelDialogClickListener with the close button. handleRedirect turns a redirect URL into a
 * listener call. The static getters give those helper classes the dialog's views and listener.
 */
package com.weibo.net;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import unnamed.AuthWebViewClient;
import unnamed.CancelDialogClickListener;

/**
 * The Weibo sign-in dialog: shows the sign-in page in a WebView and, when the page redirects to the
 * redirect URL, hands the token of that URL to the listener.
 */
public class WeiboDialog extends Dialog {

	private final String url;
	private final WeiboDialogListener listener;
	private ProgressDialog spinner;
	private WebView webView;
	private FrameLayout frame;
	private LinearLayout content;

	public WeiboDialog(Context context, String url, WeiboDialogListener listener) {
		super(context);
		this.url = url;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		spinner = new ProgressDialog(getContext());
		spinner.setMessage("Loading...");
		frame = new FrameLayout(getContext());
		content = new LinearLayout(getContext());
		content.setOrientation(LinearLayout.VERTICAL);
		// Nothing here makes the column visible; other classes reach it through getContent.
		content.setVisibility(View.INVISIBLE);
		Button close = new Button(getContext());
		close.setText("关闭");
		CancelDialogClickListener cancelListener = new CancelDialogClickListener();
		close.setOnClickListener(cancelListener);
		webView = new WebView(getContext());
		webView.setWebViewClient(new AuthWebViewClient(this, cancelListener));
		content.addView(close);
		content.addView(webView);
		frame.addView(content);
		setContentView(frame);
		// Loading starts only after the views are in place.
		webView.loadUrl(url);
	}

	public static WeiboDialogListener getListener(WeiboDialog dialog) {
		return dialog.listener;
	}

	/**
	 * Reads the parameters of the redirect URL: an error goes to onWeiboException, else the
	 * token and its lifetime go to onComplete.
	 */
	public static void handleRedirect(WeiboDialog dialog, WebView view, String url) {
		Uri uri = Uri.parse(url);
		Bundle values = new Bundle();
		// Only the query part is read, not a # fragment. E.g. ?a=1&b=2 gives a Bundle with a=1 and
		// b=2, and for a repeated name the first value is kept.
		for (String name : uri.getQueryParameterNames()) {
			values.putString(name, uri.getQueryParameter(name));
		}
		String error = values.getString("error");
		// An error parameter decides alone: ?error=x&a=1 reaches onWeiboException with a
		// WeiboException built from x, and nothing goes to onComplete.
		if (error != null) {
			dialog.listener.onWeiboException(new WeiboException(error));
		} else {
			dialog.listener.onComplete(values);
		}
	}

	public static Weibo getWeibo(WeiboDialog dialog) {
		// The argument is not used; this always returns the Weibo singleton.
		return Weibo.getInstance();
	}

	public static ProgressDialog getSpinner(WeiboDialog dialog) {
		return dialog.spinner;
	}

	public static View getWebView(WeiboDialog dialog) {
		return dialog.webView;
	}

	public static View getFrame(WeiboDialog dialog) {
		return dialog.frame;
	}

	public static View getContent(WeiboDialog dialog) {
		return dialog.content;
	}
}
