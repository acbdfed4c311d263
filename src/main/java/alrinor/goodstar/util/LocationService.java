/*
 * Wraps the system LocationManager for one provider and checks whether any location provider is
 * on. It also turns a fix into city data by asking the Baidu geocoder for the address and looking
 * the city up in the local city list. LocationCityInfo is a thread-safe flag that, in this code,
 * only goes from false to true.
 */
package alrinor.goodstar.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.dataclass.CityList;

/**
 * Location through the system LocationManager, the GPS or the network provider.
 */
public class LocationService {
	private LocationManager locationManager;
	private String provider;

	public LocationService(Context context, String provider) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.provider = provider;
	}

	public static LocationManager getLocationManager(LocationService service) {
		return service.locationManager;
	}

	public static String getProvider(LocationService service) {
		return service.provider;
	}

	public static boolean isLocationServiceOpen(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Either provider being enabled counts as open; a device without the location service
		// returns false.
		return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
				|| manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
	}

	/**
	 * Fills the province, city and city id of a fix through the geocoder; leaves cityData as it
	 * was when the geocoder gives no address.
	 */
	public static void updateCityData(Location location, Context context, AlrinorCityData cityData) {
		BaiduAddress address = new BaiduAddress("http://api.map.baidu.com/geocoder?output=json&location="
				+ location.getLatitude() + "," + location.getLongitude() + "&key=YOUR_BAIDU_MAP_KEY");
		if (address.getFromNet(null) && address.isOk()) {
			// 省 and 市 are removed wherever they appear in the province, so 广东省 becomes 广东 and 北京市
			// becomes 北京.
			cityData.provinceName = address.result.addressComponent.province.replace("省", "").replace("市", "");
			cityData.cityName = address.result.addressComponent.city;
			cityData.showType = 0;
			// The id is looked up from the city name and the trimmed province, so the trimming
			// above must come first.
			cityData.cityId = new CityList().findCityId(context, cityData.cityName, cityData.provinceName);
		}
	}

	public static interface Observer {
		public void update();
	}

	/**
	 * Whether a fix arrived.
	 */
	public static class LocationCityInfo {
		private boolean stateChanged;

		/**
		 * Both accessors lock on the instance, so a fix reported on one thread is seen by a reader
		 * on another.
		 */
		public synchronized boolean isStateChanged() {
			return stateChanged;
		}

		public synchronized void setStateChange() {
			stateChanged = true;
		}

		/** Nothing registers observers: there is none to remove. */
		public void unRegisterObserver(Observer observer) {
		}
	}
}
