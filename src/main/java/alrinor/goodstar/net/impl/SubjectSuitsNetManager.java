/*
 * Lists the suits belonging to one theme, page by page, by sending three form fields to a fixed
 * endpoint. The XML end marker is null.
 */
package alrinor.goodstar.net.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

/**
 * 获取主题的搭配列表
 * 
 */
public class SubjectSuitsNetManager extends AlrinorNetManager {
	@Override
	public String getXMLOverWord() {
		return null;
	}

	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// The order here is themeId, pageNo, pageSize: page number comes before size, the reverse
		// of the theme list manager.
		paramList.add(new BasicNameValuePair("themeId", params[0]));
		paramList.add(new BasicNameValuePair("pageNo", params[1]));
		paramList.add(new BasicNameValuePair("pageSize", params[2]));
		return paramList;
	}

	@Override
	public String getRequestUrl() {
		return "http://dapei.mo.alrinor.com/suitapp/mobile/suit/suitCenterAction!querySuitByTheme.do";
	}

}
