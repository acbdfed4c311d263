/*
 * Queries the product list of one suit by sending its id as the only form field to a fixed
 * endpoint. No XML end marker is set.
 */
package alrinor.goodstar.net.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

/**
 * @comment 获取指定的商品信息
 * 
 */
public class SuitProductsNetManager extends AlrinorNetManager {
	@Override
	public String getXMLOverWord() {
		return null;
	}

	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// Only params[0] is read; extra values are ignored, and a call with no values throws.
		paramList.add(new BasicNameValuePair("suitId", params[0]));
		return paramList;
	}

	@Override
	public String getRequestUrl() {
		return "http://dapei.mo.alrinor.com/suitapp/mobile/suit/suitCenterAction!querySuitProductList.do";
	}
	
}
