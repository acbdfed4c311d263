/*
 * Callbacks around a location lookup for the city settings screen. preGetLocation switches the
 * screen to its locating state. postGetLocation either saves and shows the location held by the
 * activity, or reports the failure.
 */
package unnamed;

import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.activity.city.CitySetActivity;
import alrinor.goodstar.util.LocationTask;

/**
 * Shows the locating state while BaiduLocationTask runs, then the located city, which is also
 * stored as the last location.
 */
public class CitySetLocationListener implements LocationTask.LocationTaskListener {
	final CitySetActivity activity;

	public CitySetLocationListener(CitySetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void preGetLocation() {
		CitySetActivity.showLocatingState(activity);
	}

	@Override
	public void postGetLocation(Boolean result) {
		if (result) {
			// The location is read from the activity, so the lookup must have set it there before
			// reporting true; it is saved before it is shown.
			AlrinorPreferences.setLocation(activity, CitySetActivity.getLocation(activity));
			CitySetActivity.showLocatedCity(activity, CitySetActivity.getLocation(activity).toString());
		} else {
			activity.showToastMsg("定位失败");
			// On failure nothing is saved, and the current-city text is refreshed in place of the
			// locating state.
			CitySetActivity.refreshCurrentCityText(activity);
		}
	}
}
