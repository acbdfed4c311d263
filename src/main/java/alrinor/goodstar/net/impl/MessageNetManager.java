/*
 * Builds the four form fields for a message-center query and names "</MsgListResponse>" as the XML
 * end marker for its reply.
 */
package alrinor.goodstar.net.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

public class MessageNetManager extends AlrinorNetManager {

	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// Values are positional: userId, latestId, cityId, areaId, in that order. All four must be
		// present or indexing throws ArrayIndexOutOfBoundsException.
		paramList.add(new BasicNameValuePair("userId", params[0]));
		paramList.add(new BasicNameValuePair("latestId", params[1]));
		paramList.add(new BasicNameValuePair("cityId", params[2]));
		paramList.add(new BasicNameValuePair("areaId", params[3]));

		return paramList;
	}

	@Override
	public String getRequestUrl() {
		return "http://dapei.mo.alrinor.com/suitapp/mobile/system/msgCenterAction!query.do";
	}

	@Override
	public String getXMLOverWord() {
		return "</MsgListResponse>";
	}
}
