/*
 * Receives location fixes and uses the first one to fill the shared AlrinorCityData. It then marks
 * the shared LocationCityInfo as changed and wakes any thread waiting on the LocationManager
 * monitor. As an observer of that info, it can later be told through update to stop receiving
 * fixes and deregister itself. Fixes are handled under the manager's lock, so callbacks on
 * different threads cannot both pass the state check.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.util.LocationService;

public final class LocationResultListener implements LocationListener,
        LocationService.Observer {
    private Context context = null;
    private LocationManager locationManager;
    private LocationService.LocationCityInfo cityInfo;
    private AlrinorCityData cityData;

    public LocationResultListener(Context context, LocationManager locationManager,
                                  LocationService.LocationCityInfo cityInfo, AlrinorCityData cityData) {
        this.context = context;
        this.locationManager = locationManager;
        this.cityInfo = cityInfo;
        this.cityData = cityData;
    }

    @Override
    public void onLocationChanged(Location location) {
        Logger.d("location", "onLocationChanged()111111111111111111111111111111");
        // notifyAll must be called while holding this monitor, and holding it also makes the
        // check-and-set below atomic with other callbacks.
        synchronized (locationManager) {
            Logger.d("location", "onLocationChanged()222222222222222222222222222222");
            // 只处理第一次定位结果，处理后唤醒等待的线程
            if (!cityInfo.isStateChanged()) {
                Logger.d("location", "onLocationChanged()33333333333333333333333333");
                // cityData is written before the state flag is set and before notifyAll, so the
                // city is filled by the time waiters are woken.
                LocationService.updateCityData(location, context, cityData);
                cityInfo.setStateChange();
                Logger.d(
                        "location",
                        " Listener threadID = "
                                + Thread.currentThread().getId() + ";provider = "
                                + location.getProvider());
                // Wakes every thread waiting on locationManager, not just one.
                locationManager.notifyAll();
                Logger.d("location", "onLocationChanged()555555555555555555555");
            }
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        Logger.d("LocationService", "onProviderDisabled   privider =" + provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        Logger.d("LocationService", "onProviderEnabled   privider =" + provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Logger.d("LocationService", "onStatusChanged   privider =" + provider + "; status=" + status);
    }

    @Override
    public void update() {
        // removeUpdates(this) stops callbacks to this listener for every provider it was
        // registered with. A null manager skips this step, but the observer is still removed.
        if (locationManager != null)
            locationManager.removeUpdates(this);
        // After deregistering, this listener receives no further update calls from cityInfo.
        cityInfo.unRegisterObserver(this);
    }
}
