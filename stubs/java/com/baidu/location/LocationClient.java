// Stand-in for the Baidu location SDK (com.baidu.location), a device service. It reports one fix,
// on the main thread, after start(): the position in the system property "baidu.location",
// "latitude,longitude[,radius]" (default "39.915,116.404,50", central Beijing).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the configured position to its listeners once it is started.
 */
public class LocationClient {
	public static final String POSITION_PROPERTY = "baidu.location";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	/**
	 * Ignored here, while the SDK applies these options to its fixes.
	 */
	public void setLocOption(LocationClientOption option) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		started = true;
		handler.post(this::report);
	}

	public void stop() {
		started = false;
		handler.removeCallbacksAndMessages(null);
	}

	public boolean isStarted() {
		return started;
	}

	private void report() {
		String position = System.getProperty(POSITION_PROPERTY, "39.915,116.404,50");
		String[] parts = position.split(",");
		float radius = parts.length > 2 ? Float.parseFloat(parts[2].trim()) : 50f;
		// The address is the raw property text, not a street address as the SDK gives.
		BDLocation location = new BDLocation(Double.parseDouble(parts[0].trim()),
				Double.parseDouble(parts[1].trim()), radius, position);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}
}
