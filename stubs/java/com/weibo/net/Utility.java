package com.weibo.net;

/**
 * Stand-in for the Weibo SDK's Utility: the app names only the type of its SSL socket factory.
 */
public class Utility {

	/**
	 * Empty here, whereas the SDK's class is a working SSL socket factory.
	 */
	public static class MySSLSocketFactory {
	}
}
