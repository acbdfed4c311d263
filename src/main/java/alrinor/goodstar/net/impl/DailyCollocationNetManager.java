/*
 * Builds a JSON body that lists every suit id from the first row of the caller's array under
 * "suitIdList", for the same suit-photo endpoint. The form-parameter and XML end-marker hooks stay
 * null.
 */
package alrinor.goodstar.net.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import org.apache.http.NameValuePair;

import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.config.AlrinorNetManager;

public class DailyCollocationNetManager extends AlrinorNetManager {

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
		return "http://dapei.mo.alrinor.com/suitapp/mobile/suit/suitCenterAction!queryPhotoListBySuitId.do";
	}

	@Override
	public JsonElement getRequestParamsForJson(String[][] params) {
		JsonObject jsonObject = new JsonObject();
		JsonArray arrayList = new JsonArray();
		JsonPrimitive node = null;
		// Only the first row is read, so params must hold at least one row, and an empty row gives
		// {"suitIdList":[]}. Example: {{"3","5"}} gives ["3","5"] in that order.
		String[] singleParam = params[0];
		for (String para : singleParam) {
			Logger.d("zcs", "suitId" + "=" + para + ";" + "CollocationImgActivity");
			node = new JsonPrimitive(para);
			arrayList.add(node);
		}
		jsonObject.add("suitIdList", arrayList);
		return jsonObject;
	}
}
