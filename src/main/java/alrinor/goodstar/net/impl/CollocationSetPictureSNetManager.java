/*
 * Builds a JSON body that wraps one suit id in a single-element "suitIdList" array for a fixed
 * suit-photo endpoint. The form-parameter and XML end-marker hooks are left null.
 */
package alrinor.goodstar.net.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import org.apache.http.NameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

/**
 * 批量获取搭配大图
 * 
 */
public class CollocationSetPictureSNetManager extends AlrinorNetManager {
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
		JsonObject jsonObject = null;

		// Only params[0][0] is read, and a null array, empty array or empty first row returns null
		// instead of an object. Example: {{"7","8"}} gives {"suitIdList":["7"]}.
		if (params != null && params.length >= 1 && params[0].length >= 1) {

			String suitId = params[0][0];
			jsonObject = new JsonObject();

			JsonArray arrayList = new JsonArray();
			JsonPrimitive node = null;
			node = new JsonPrimitive(suitId);

			arrayList.add(node);

			jsonObject.add("suitIdList", arrayList);

		}

		return jsonObject;
	}

}
