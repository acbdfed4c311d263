/*
 * Finds the device's city through the Baidu location SDK and its geocoder. getCurrentLocation
 * resets the static fix fields, starts the task and then a LocationClient whose listener stores
 * each fix and wakes the waiting worker. doInBackground stops the client, asks the geocoder for
 * the fix's address and writes the province, the city and a CityList city id into the caller's
 * AlrinorCityData. The caller's listener is told before the lookup and after it, with the success
 * flag. Because the fix fields and the client are static, starting a new lookup stops the previous
 * client.
 */
package alrinor.goodstar.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.CityList;
import alrinor.goodstar.dataclass.AlrinorCityData;

/**
 * The worker thread blocks on the class monitor until the Baidu listener delivers a fix, for at
 * most LOCATION_TIMEOUT ms. It then reverse-geocodes the fix into cityData.
 */
public class BaiduLocationTask extends AsyncTask<Void, Void, Boolean> {
	/** Two scan spans: with no fix by then the lookup fails. */
	private static final long LOCATION_TIMEOUT = 10000;
	private LocationTask.LocationTaskListener listener;
	private Context context;
	private BaiduAddress address;
	private AlrinorCityData cityData;
	/**
	 * Written by the listener and read by the worker, both while holding the class monitor.
	 */
	static double longitude;
	static double latitude;
	static double radius;
	/**
	 * At most one client is kept; getCurrentLocation stops the previous one before replacing it.
	 */
	private static LocationClient locationClient = null;
	static String addressStr = null;

	/**
	 * Private: instances come only from getCurrentLocation, which also starts the client that
	 * feeds them.
	 */
	private BaiduLocationTask(Context context,LocationTask.LocationTaskListener listener,
			AlrinorCityData data) {
		this.context = context;
		this.listener = listener;
		this.cityData = data;
	}
	
	public static BaiduLocationTask getCurrentLocation(Context context,
			final LocationTask.LocationTaskListener listener,
			final AlrinorCityData data) {
		// Any null argument returns null and starts nothing.
		if (context == null || listener == null || data == null)
			return null;
		Logger.d("baidu", "baiduLocationTask getCurrentLocation()");
		// Cleared before execute so the worker cannot pick up a fix left over from an earlier
		// lookup.
		addressStr = null;
		longitude=0.0;
		latitude=0.0;
		radius=0.0;
		BaiduLocationTask task = new BaiduLocationTask(context,listener,data);
		// If a fix arrives before the worker takes the monitor, addressStr is already set and the
		// worker skips its wait.
		task.execute(new Void[0]);
		if (locationClient != null)// 上一次定位尚未收到结果，先关闭它的client
			locationClient.stop();
		locationClient = new LocationClient(context);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 是否打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setPriority(LocationClientOption.NetWorkFirst);
		option.setProdName("衣度");
		// Fixes keep arriving every 5000 ms until the worker stops the client; each later one
		// overwrites the static fields.
		option.setScanSpan(5000);
		locationClient.setLocOption(option);
		locationClient.registerLocationListener(new BDLocationListener() {

			@Override
			public void onReceiveLocation(BDLocation location) {
				// A null location is ignored, so the worker keeps waiting until the timeout.
				if (location != null) {
					synchronized (BaiduLocationTask.class) {
						addressStr = location.getAddrStr();
						Logger.d("baidu", "synchronized*****address=" +addressStr);
						longitude = location.getLongitude();
						latitude = location.getLatitude();
						radius = location.getRadius();
						Log.d("addrStr", "地址：" + location.getAddrStr());
						
						// Wakes a worker blocked in wait; any other thread waiting on the class
						// monitor is woken too.
						BaiduLocationTask.class.notifyAll();
					}
				}

			}

			@Override
			public void onReceivePoi(BDLocation poiLocation) {

			}
		});
		locationClient.start();
		return task;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (listener != null) {
			listener.preGetLocation();
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		synchronized (BaiduLocationTask.class) {
			Logger.d("baidu", "synchronized*****doInBackground---address="
					+ addressStr);
			// 尚未收到定位结果时等待监听器通知
			if (addressStr == null) {
				try {
					// wait releases the monitor so the listener can enter. A fix whose address
					// string is null wakes the worker but still counts as no result below.
					BaiduLocationTask.class.wait(LOCATION_TIMEOUT);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (locationClient != null)// 获取完成，关闭bdlocationclient
			{
				locationClient.stop();
				locationClient = null;
			}
			if (addressStr == null)// 超时或被中断，没有定位结果
				return false;
			// Latitude comes before longitude: latitude 39.9 and longitude 116.4 give
			// location=39.9,116.4.
			StringBuffer buffer = new StringBuffer(
					"http://api.map.baidu.com/geocoder");
			buffer.append("?").append("output=json&")
					.append("location=").append(latitude).append(",").append(longitude)
					.append("&key=").append("YOUR_BAIDU_MAP_KEY");
			address = new BaiduAddress(buffer
					.toString());
			// getFromNet(null) fetches the built URL; when it or isOk fails, cityData is left
			// unchanged.
			if (address.getFromNet(null) && address.isOk()) {
				Logger.d("baidu", "*************"
						+ address.result.addressComponent.province
						+ ":"
						+ address.result.addressComponent.city
						+ ":"
						+ address.result.addressComponent.district);
				// Both suffixes are stripped, so "广东省" becomes "广东" and "北京市" becomes "北京" before
				// the CityList lookup.
				cityData.provinceName = address.result.addressComponent.province.replace("省", "").replace("市", "");
				cityData.cityName = address.result.addressComponent.city;
				cityData.showType = 0;
				CityList cityList = new CityList();
				cityData.cityId= cityList.findCityId(context,cityData.cityName,cityData.provinceName);
			} 
		}
		// Reached only after the geocoder request, because a missing fix returns false earlier, so
		// address is set here.
		return address.isOk();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (listener != null) {
			listener.postGetLocation(result);
			// Cleared so postGetLocation fires once per task and the task no longer holds the
			// listener.
			listener = null;
		}
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			locationClient = null;
		}
		// Dropping these references lets the context and the city data be released once the task
		// ends.
		address = null;
		cityData = null;
		context =null;
	}

	@Override
	protected void onCancelled() {
		// On cancel only the client is stopped; the caller's listener gets no postGetLocation
		// call.
		if (locationClient != null && locationClient.isStarted()) {
			locationClient.stop();
			Logger.d("baidu", "baiduLocationTask cancel");
			locationClient = null;
		}
		super.onCancelled();
	}
}
