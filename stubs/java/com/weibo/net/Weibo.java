package com.weibo.net;

import android.app.Activity;

import java.io.File;
import java.util.UUID;

/**
 * Stand-in for the Weibo SDK's Weibo class: a sign-in and posting service that cannot be had here.
 * Only the members the app calls. Authorising grants a new token at once, through the app's own
 * WeiboDialog; a post is accepted while a token is set.
 */
public class Weibo {

	private static Weibo instance;

	private AccessToken accessToken;

	private String redirectUrl = "weibo://oauth/callback";

	public static synchronized Weibo getInstance() {
		if (instance == null) {
			instance = new Weibo();
		}
		return instance;
	}

	public void setAccessToken(AccessToken token) {
		accessToken = token;
	}

	public AccessToken getAccessToken() {
		return accessToken;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	/**
	 * Shows the sign-in dialog; the stand-in's sign-in page redirects with a fresh token at once.
	 */
	public void authorize(Activity activity, String appKey, WeiboDialogListener listener) {
		String url = redirectUrl + "?client_id=" + appKey + "&access_token="
				+ UUID.randomUUID().toString().replace("-", "") + "&expires_in=86400";
		new WeiboDialog(activity, url, listener).show();
	}

	/**
	 * Posts a status of at most 140 characters, with the picture at picPath when it is given.
	 */
	public String update(String status, String picPath) throws WeiboException {
		if (accessToken == null || accessToken.getToken() == null) {
			throw new WeiboException("no access token");
		}
		if (status == null || status.length() == 0 || status.length() > 140) {
			throw new WeiboException("status must have 1 to 140 characters");
		}
		// The picture file is only checked to exist; nothing is uploaded.
		if (picPath != null && !new File(picPath).isFile()) {
			throw new WeiboException("no picture at " + picPath);
		}
		// Nothing is sent: the returned id is a random UUID, not a reply from the service.
		return UUID.randomUUID().toString();
	}
}
