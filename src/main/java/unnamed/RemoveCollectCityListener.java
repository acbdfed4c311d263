/*
 * Dialog button handler that removes the city the activity marked as long-clicked from the
 * collected list, then calls prepareData to reload.
 */
package unnamed;

import android.content.DialogInterface;

import alrinor.goodstar.activity.city.CitySetActivity;

/**
 * "确定" of the delete dialog: removes the long-pressed city and reloads the grid.
 */
public class RemoveCollectCityListener implements DialogInterface.OnClickListener {
	final CitySetActivity activity;

	public RemoveCollectCityListener(CitySetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The long press must have set that city before this runs.
		CitySetActivity.getCityList(activity).removeCollectCity(activity, CitySetActivity.getLongClickedCity(activity));
		activity.prepareData();
	}
}
