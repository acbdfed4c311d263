/*
 * Data task for the city settings screen. doInBackground fills the activity's city list from the
 * database, and its boolean result chooses between showData and showErr. showData wraps that same
 * list in a new adapter, stores it on the activity and gives the stored adapter to the grid.
 */
package unnamed;

import alrinor.goodstar.activity.city.CitySetActivity;
import alrinor.goodstar.activity.city.CitySetAdapter;
import alrinor.goodstar.common.BasicActivity.DataTask;

/**
 * Reads the collected cities from the database and shows them in the grid.
 */
public class CitySetDataTask implements DataTask {
	final CitySetActivity activity;

	public CitySetDataTask(CitySetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public boolean doInBackground() {
		return CitySetActivity.getCityList(activity).findFromDB(activity);
	}

	@Override
	public void showData() {
		CitySetActivity.setCityAdapter(activity, new CitySetAdapter(activity, CitySetActivity.getCityList(activity)));
		CitySetActivity.getGridView(activity).setAdapter(CitySetActivity.getCityAdapter(activity));
	}

	@Override
	public void showErr() {
		activity.showToastMsg("城市列表读取失败");
	}
}
