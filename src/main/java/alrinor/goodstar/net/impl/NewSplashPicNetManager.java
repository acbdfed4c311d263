/*
 * Every hook returns null: there is no request URL, no form parameters and no XML end marker.
 */
package alrinor.goodstar.net.impl;

import java.util.List;

import org.apache.http.NameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

public class NewSplashPicNetManager extends AlrinorNetManager {

	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		return null;
	}

	@Override
	public String getRequestUrl() {
		return null;
	}

	@Override
	public String getXMLOverWord() {
		return null;
	}

}
