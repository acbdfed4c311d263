/*
 * Builds a week-of-outfits query in two forms. The form variant carries city, area, suit type and
 * a date range; the JSON variant carries city, area, the date range and a "suitTagList" array.
 * Both go to the same fixed endpoint, and no XML end marker is set.
 */
package alrinor.goodstar.net.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import alrinor.goodstar.common.Logger;
import alrinor.goodstar.common.config.AlrinorNetManager;

/**
 * 一周穿搭
 * 
 */
public class WeekClothNetManager extends AlrinorNetManager {
	@Override
	public String getXMLOverWord() {
		return null;
	}

	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// The debug line reads all five values before any field is added, so fewer than five
		// arguments throws here first.
		Logger.d("getRequestParams", "--==" + params[0] + params[1] +params[2] +params[3] +params[4]);
		paramList.add(new BasicNameValuePair("cityId", params[0]));
		paramList.add(new BasicNameValuePair("areaId", params[1]));
		paramList.add(new BasicNameValuePair("suitType", params[2]));
		paramList.add(new BasicNameValuePair("startDate", params[3]));
		paramList.add(new BasicNameValuePair("endDate", params[4]));
		return paramList;
	}

	@Override
	public String getRequestUrl() {
		return "http://dapei.mo.alrinor.com/suitapp/mobile/suit/suitCenterAction!query.do";
	}
	
	@Override
	public JsonElement getRequestParamsForJson(String[][] buildParams) {
		String[] regularVar = null;
		String[] complexVar = null;
		String regularKey = "";

		// Logging buildParams[0][2] already requires a first row of at least three entries, and
		// the assignments below need four.
		Logger.d("getRequestParamsForJson", "-*************-==" + buildParams[0][2]);

		JsonObject jsonObject = new JsonObject();
		regularVar = buildParams[0];

		// The first row is cityId, areaId, startDate, endDate. Unlike the form variant there is no
		// suitType here; suit tags travel in the second row.
		regularKey = "cityId";
		jsonObject.addProperty(regularKey, regularVar[0]);

		regularKey = "areaId";
		jsonObject.addProperty(regularKey, regularVar[1]);

		regularKey = "startDate";
		jsonObject.addProperty(regularKey, regularVar[2]);

		regularKey = "endDate";
		jsonObject.addProperty(regularKey, regularVar[3]);

		JsonArray jsonArray = new JsonArray();
		// 复杂json参数解析：buildParams[1] 为 suitTagList 的各项
		complexVar = buildParams[1];
		for (int i = 0; i < complexVar.length; i++) {
			JsonPrimitive node = null;
			node = new JsonPrimitive(complexVar[i]);
			jsonArray.add(node);
		}
		jsonObject.add("suitTagList", jsonArray);
		Logger.d("getRequestParamsForJson", "-****************-=netparams=" + jsonObject);
		return jsonObject;
	}

}
