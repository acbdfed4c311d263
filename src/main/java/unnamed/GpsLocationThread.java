/*
 * Thread that registers the given listener for location updates from the service's provider and
 * keeps running its own message loop, so the callbacks arrive on it.
 */
package unnamed;

import android.os.Looper;

import alrinor.goodstar.common.Logger;
import alrinor.goodstar.util.LocationService;

public class GpsLocationThread extends Thread {
    final LocationService locationService;
    final LocationResultListener locationListener;

    public GpsLocationThread(LocationService locationService, LocationResultListener locationListener) {
        super();
        this.locationService = locationService;
        this.locationListener = locationListener;
    }

    @Override
    public void run() {
        // requestLocationUpdates without a Looper argument delivers to the calling thread's
        // Looper, so one must be prepared first.
        Looper.prepare();
        // Zero minimum time and distance ask for every update.
        LocationService.getLocationManager(locationService).requestLocationUpdates(
                LocationService.getProvider(locationService), 0L, 0.0F, locationListener);
        Logger.d("location", "GPS request threadID = " + Thread.currentThread().getId());
        // Blocks here, dispatching callbacks, until the Looper is quit.
        Looper.loop();
    }
}
