/*
 * Requests one picture at a given size from a fixed photo-file endpoint by sending its URL and
 * dimensions as form fields. No XML end marker is set.
 */
package alrinor.goodstar.net.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

/**
 * 获取图片：高清图, size为公开参数
 * 
 */
public class PhotoNetManager extends AlrinorNetManager {
	@Override
	public String getXMLOverWord() {
		return null;
	}

	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// Callers pass url, height, width in that order; swapping the last two silently swaps the
		// requested dimensions.
		paramList.add(new BasicNameValuePair("photoUrl", params[0]));
		paramList.add(new BasicNameValuePair("height", params[1]));
		paramList.add(new BasicNameValuePair("width", params[2]));
		return paramList;
	}

	@Override
	public String getRequestUrl() {
		return "http://dapei.mo.alrinor.com/suitapp/mobile/suit/suitCenterAction!queryPhotoFile.do";
	}

}
