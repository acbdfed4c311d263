/*
 * Sends user feedback as four form fields to a fixed system endpoint and returns an empty string
 * as its XML end marker.
 */
package alrinor.goodstar.net.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

/**
 * 用户反馈
 * 
 */
public class UserFeedbackNetManager extends AlrinorNetManager {
	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// Callers supply only three values, because userId never comes from params: params[0] maps
		// to content, params[1] to mobilePhone and params[2] to email.
		paramList.add(new BasicNameValuePair("userId", "12345")); // 固定的 userId
		paramList.add(new BasicNameValuePair("content", params[0]));
		paramList.add(new BasicNameValuePair("mobilePhone", params[1]));
		paramList.add(new BasicNameValuePair("email", params[2]));
		return paramList;
	}

	@Override
	public String getRequestUrl() {
		return "http://dapei.mo.alrinor.com/suitapp/mobile/system/sysCenterAction!addUserFeedback.do";
	}

	@Override
	public String getXMLOverWord() {
		return "";
	}

}
