package com.weibo.net;

/**
 * Stand-in for the Weibo SDK's error of the sign-in page failing to load.
 */
public class DialogError extends Throwable {

	/**
	 * The code and URL are dropped here, while the SDK's DialogError keeps both.
	 */
	public DialogError(String message, int errorCode, String failingUrl) {
		super(message);
	}
}
