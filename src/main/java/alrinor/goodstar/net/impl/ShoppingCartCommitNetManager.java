/*
 * Turns a two-dimensional string array into the JSON body for an order submission. The first row
 * carries the phone number, the amount and the item count, and each following row becomes one
 * entry in "skuList". The form-parameter and XML end-marker hooks are null, so only the JSON path
 * carries data.
 */
package alrinor.goodstar.net.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import org.apache.http.NameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

public class ShoppingCartCommitNetManager extends AlrinorNetManager {
	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		return null;
	}

	@Override
	public String getRequestUrl() {
		return "http://dapei.mo.alrinor.com/suitapp/mobile/order/orderCenterAction!addOrder.do";
	}
	
	@Override
	public String getXMLOverWord() {
		return null;
	}
	
	@Override
	public JsonElement getRequestParamsForJson(String[][] buildParams) {
		String[] regularVar = null;
		String[] complexVar = null;
		String regularKey = "";
		String complexKey = "";

		JsonObject jsonObject = new JsonObject();
		regularVar = buildParams[0];
		regularKey = "mobilePhone";
		jsonObject.addProperty(regularKey, regularVar[0]);
		regularKey = "amount";
		jsonObject.addProperty(regularKey, regularVar[1]);
		// The count is parsed from regularVar[2]. A non-numeric value throws
		// NumberFormatException, and the array must hold count + 1 rows.
		int listLength = Integer.valueOf(regularVar[2]);

		JsonArray jsonArray = new JsonArray();
		// 复杂json参数解析：buildParams[1..listLength] 每行一个sku
		for (int i = 1; i < listLength + 1; i++) {
			// Each row is skuId, productCode, price, suitId, suitPublishId, all added as strings.
			// Example: a count of "2" reads rows 1 and 2 and yields two skuList objects, and any
			// row 3 is ignored.
			complexVar = buildParams[i];
			JsonObject skuList = new JsonObject();
			complexKey = "skuId";
			skuList.addProperty(complexKey, complexVar[0]);
			complexKey = "productCode";
			skuList.addProperty(complexKey, complexVar[1]);
			complexKey = "price";
			skuList.addProperty(complexKey, complexVar[2]);
			complexKey = "suitId";
			skuList.addProperty(complexKey, complexVar[3]);
			complexKey = "suitPublishId";
			skuList.addProperty(complexKey, complexVar[4]);
			
			jsonArray.add(skuList);

		}
		jsonObject.add("skuList", jsonArray);
		return jsonObject;
	}
}
