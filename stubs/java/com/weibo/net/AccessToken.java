package com.weibo.net;

/**
 * Stand-in for the Weibo SDK's access token: the token, its secret and its lifetime.
 */
public class AccessToken {

	private final String token;

	private final String secret;

	private String expiresIn;

	public AccessToken(String token, String secret) {
		this.token = token;
		this.secret = secret;
	}

	public String getToken() {
		return token;
	}

	public String getSecret() {
		return secret;
	}

	public void setExpiresIn(String expiresIn) {
		this.expiresIn = expiresIn;
	}
}
