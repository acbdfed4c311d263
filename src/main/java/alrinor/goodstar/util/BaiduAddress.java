/*
 * Reads the reverse-geocoding reply for one URL. getFromNet sets a BaiduHttpRequest as the net
 * strategy, takes the reply text and lets Gson fill a fresh BaiduAddress. Its status and result
 * are then copied into this object, and isOk tells whether an address component came back.
 */
package alrinor.goodstar.util;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.net.impl.BaiduGeocoderNetManager;

/**
 * The geocoder's address of a position: {"status":"OK","result":{"addressComponent":{...}}}.
 */
public class BaiduAddress extends DataClass {
	private transient String url;
	@Expose public String status;
	@Expose public Result result;

	public BaiduAddress(String url) {
		this.url = url;
	}

	/**
	 * @return whether a reply was read
	 */
	public boolean getFromNet(DataClass.NetParams params) {
		setDefaultNetStrategy();
		initNetStrategyParams(params);
		try {
			// A null reply makes fromJson return null and copy return false; malformed JSON throws
			// and is caught below, so both cases come back as false.
			return copy(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(netStrategy.getNetReturn(), BaiduAddress.class));
		} catch (Exception e) {
			return false;
		}
	}

	public boolean isOk() {
		return "OK".equals(status) && result != null && result.addressComponent != null;
	}

	@Override
	public void setDefaultNetStrategy() {
		initDefaultNetStrategy(new BaiduHttpRequest(new BaiduGeocoderNetManager(url)));
	}

	/**
	 * Nothing to set: the reply is read with Gson in getFromNet, and the object is never stored
	 * locally.
	 */
	@Override
	public void setDefaultParser() {
	}

	@Override
	public void setDefaultLocalStrategy() {
	}

	@Override
	public boolean copy(DataClass dc) {
		if (!(dc instanceof BaiduAddress)) {
			return false;
		}
		status = ((BaiduAddress) dc).status;
		result = ((BaiduAddress) dc).result;
		return true;
	}

	public static class Result {
		@Expose public AddressComponent addressComponent;
	}

	public static class AddressComponent {
		@Expose public String province;
		@Expose public String city;
		@Expose public String district;
	}
}
