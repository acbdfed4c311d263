/*
 * Fetches one page of the daily theme list by sending the page size and page number as form
 * fields. No XML end marker is set.
 */
package alrinor.goodstar.net.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

/**
 * 每日主题列表数据
 * 
 */
public class SubjectListNetManager extends AlrinorNetManager {
	@Override
	public String getXMLOverWord() {
		return null;
	}

	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// params[0] is pageSize and params[1] is pageNo; both values are sent as given, without
		// range checks.
		paramList.add(new BasicNameValuePair("pageSize", params[0]));
		paramList.add(new BasicNameValuePair("pageNo", params[1]));
		return paramList;
	}

	@Override
	public String getRequestUrl() {
		return "http://dapei.mo.alrinor.com/suitapp/mobile/suit/suitCenterAction!queryThemeList.do";
	}

}
