/*
 * Requests a product image by sending five form fields to a fixed product-image endpoint, with a
 * null XML end marker.
 */
package alrinor.goodstar.net.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import alrinor.goodstar.common.config.AlrinorNetManager;

/**
 * 获取商品图片
 * 
 */
public class ProductImgNetManager extends AlrinorNetManager {
	@Override
	public String getXMLOverWord() {
		return null;
	}

	@Override
	public List<NameValuePair> getRequestParams(String... params) {
		List<NameValuePair> paramList = new ArrayList<NameValuePair>();
		// Five positional values are required: name, type, width, height, product code. Width
		// comes before height here, unlike the photo managers.
		paramList.add(new BasicNameValuePair("imgName", params[0]));
		paramList.add(new BasicNameValuePair("imgType", params[1]));
		paramList.add(new BasicNameValuePair("width", params[2]));
		paramList.add(new BasicNameValuePair("height", params[3]));
		paramList.add(new BasicNameValuePair("productCode", params[4]));
		return paramList;
	}

	@Override
	public String getRequestUrl() {
		return "http://dapei.mo.alrinor.com/suitapp/mobile/suit/productCenterAction!getImg.do";
	}

}
