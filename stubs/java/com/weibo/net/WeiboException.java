package com.weibo.net;

/**
 * Stand-in for the Weibo SDK's error of a refused request.
 */
public class WeiboException extends Exception {

	public WeiboException(String message) {
		super(message);
	}
}
