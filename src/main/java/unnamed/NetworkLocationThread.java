/*
 * Thread that registers the listener for updates from the service's provider on its own prepared
 * Looper, then loops so the callbacks are delivered here.
 */
package unnamed;

import android.os.Looper;

import alrinor.goodstar.common.Logger;
import alrinor.goodstar.util.LocationService;

public class NetworkLocationThread extends Thread {
    final LocationService locationService;
    final LocationResultListener locationListener;

    public NetworkLocationThread(LocationService locationService, LocationResultListener locationListener) {
        super();
        this.locationService = locationService;
        this.locationListener = locationListener;
    }

    @Override
    public void run() {
        // Must come before requestLocationUpdates, which needs a Looper on the calling thread to
        // deliver callbacks.
        Looper.prepare();
        // The provider is read when the thread runs, not when it is built.
        LocationService.getLocationManager(locationService).requestLocationUpdates(
                LocationService.getProvider(locationService), 0L, 0.0F, locationListener);
        Logger.d("location", "NetWorkLocation   request threadID = " + Thread.currentThread().getId());
        // Runs until the Looper quits; the thread does not end on its own.
        Looper.loop();
    }
}
