/*
 * Sends the user name and password as form fields to a fixed HTTPS login endpoint and gives "/>"
 * as its XML end marker.
 */
package alrinor.goodstar.net.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

/**
 * 用户登录
 */
public class LoginNetManager extends AlrinorNetManager {
	
	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// params[0] is the user name and params[1] the password; both are passed as given, and
		// fewer than two values throws.
		paramList.add(new BasicNameValuePair("userName", params[0]));
		paramList.add(new BasicNameValuePair("userPwd", params[1]));

		return paramList;
	}

	@Override
	public String getRequestUrl() {
		return "https://dapei.mo.alrinor.com/mobileapp/mobile/system/loginAction!login.do";
	}

	@Override
	public String getXMLOverWord() {
		return "/>";
	}
}
