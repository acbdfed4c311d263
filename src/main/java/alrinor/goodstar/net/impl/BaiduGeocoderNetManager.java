/*
 * Supplies a request URL fixed at construction; the form-parameter and XML end-marker hooks both
 * return null.
 */
package alrinor.goodstar.net.impl;

import java.util.List;

import org.apache.http.NameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

public class BaiduGeocoderNetManager extends AlrinorNetManager {
	private String geocoderUrl;

	/**
	 * Stored as given, null included; getRequestUrl returns it unchanged.
	 */
	public BaiduGeocoderNetManager(String geocoderUrl) {
		this.geocoderUrl = geocoderUrl;
	}

	@Override
	public String getXMLOverWord() {
		return null;
	}

	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		return null;
	}

	@Override
	public String getRequestUrl() {
		return geocoderUrl;
	}

}
