// Stand-in for the Baidu location SDK (com.baidu.location), a device service: see LocationClient.
package com.baidu.location;

/**
 * Receives the fixes a LocationClient reports.
 */
public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
