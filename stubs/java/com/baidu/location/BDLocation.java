// Stand-in for the Baidu location SDK (com.baidu.location), a device service: see LocationClient.
package com.baidu.location;

/**
 * One fix: latitude, longitude, accuracy radius in metres and an address line.
 */
public class BDLocation {
	/**
	 * Holds only these four values, while the SDK's BDLocation also gives the location type and
	 * time.
	 */
	private final double latitude;
	private final double longitude;
	private final float radius;
	private final String addrStr;

	BDLocation(double latitude, double longitude, float radius, String addrStr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.addrStr = addrStr;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public float getRadius() {
		return radius;
	}
}
