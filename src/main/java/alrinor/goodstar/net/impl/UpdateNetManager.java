/*
 * Asks a fixed system endpoint about version updates by sending a single form field. The XML end
 * marker is null.
 */
package alrinor.goodstar.net.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

public class UpdateNetManager extends AlrinorNetManager {
	@Override
	public String getXMLOverWord() {
		return null;
	}

	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// The single value goes out under the key "author", and any further arguments are ignored.
		paramList.add(new BasicNameValuePair("author", params[0]));
		return paramList;
	}

	@Override
	public String getRequestUrl() {
		return "http://dapei.mo.alrinor.com/suitapp/mobile/system/sysCenterAction!queryVersionUpdate.do";
	}

}
