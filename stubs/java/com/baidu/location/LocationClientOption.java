// Stand-in for the Baidu location SDK (com.baidu.location), a device service: see LocationClient.
package com.baidu.location;

/**
 * The options a LocationClient is given; the stand-in reports one fixed position whatever they are.
 */
public class LocationClientOption {
	public static final int NetWorkFirst = 2;

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	public void setPriority(int priority) {
	}

	public void setProdName(String prodName) {
	}

	public void setScanSpan(int scanSpan) {
	}
}
