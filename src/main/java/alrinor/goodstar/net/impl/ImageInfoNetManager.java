/*
 * Sends a paged suit-history query as two form fields to a fixed endpoint and uses an empty XML
 * end marker.
 */
package alrinor.goodstar.net.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

/**
 * 获取搭配详细信息
 * 
 */
public class ImageInfoNetManager extends AlrinorNetManager {
	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// Order matters: params[0] is pageSize and params[1] is pageNo, so fewer than two values
		// throws ArrayIndexOutOfBoundsException.
		paramList.add(new BasicNameValuePair("pageSize", params[0]));
		paramList.add(new BasicNameValuePair("pageNo", params[1]));
		return paramList;
	}

	@Override
	public String getRequestUrl() {
		return "http://dapei.mo.alrinor.com/suitapp/mobile/suit/suitCenterAction!querySuitHistory.do";
	}

	@Override
	public String getXMLOverWord() {
		 return "";
	}
	
}
