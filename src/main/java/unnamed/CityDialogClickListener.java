/*
 * Handles clicks on the three buttons of the city dialog and closes the dialog unless a location
 * lookup is still pending. The located-city button either switches to the city stored in its tags
 * or, when no successful lookup has tagged it yet, starts one with LocationButtonListener. The
 * other-city button opens CitySetActivity for a result, and the current-city button switches to a
 * city taken from string resources.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import alrinor.goodstar.R;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.activity.city.CitySetActivity;
import alrinor.goodstar.activity.recommend.RecommendActivity;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.util.BaiduLocationTask;

public class CityDialogClickListener implements View.OnClickListener {
 	
   	final RecommendActivity activity;
   	final Context context;
   	
   	final Dialog dialog;
   	
	public CityDialogClickListener(RecommendActivity activity,
			Context context, Dialog dialog) {
		super();
		this.activity = activity;
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(v == null){
			return ;
		}
		boolean handled = true;
		switch (v.getId()) {
		case R.id.location_city_set_button:
			final Button b = (Button) v;
			final Boolean result = (Boolean) v.getTag();
			final String provinceName = (String) v.getTag(R.id.tag_target_city);
			// The tag keys are crossed against their names, matching how LocationButtonListener
			// writes them: tag_target_city holds the province and tag_target_province holds the
			// city.
			final String cityName = (String) v.getTag(R.id.tag_target_province);
			Logger.d("dia", "result=" + result + ";pN=" + provinceName
					+ ";cN=" + cityName);
			// A null tag means no lookup has succeeded yet, and it takes the else branch just as
			// false does.
			if (result != null && result) {
				Logger.d("dia", "result=" + result + ";pN=" + provinceName
						+ ";cN=" + cityName);
				// 切换城市
				RecommendActivity.saveCity(activity,
						context, provinceName, cityName);
				// After saveCity, the current city is reread from preferences. Suit types, the
				// shown city and the name label are then set from it, and prepareData reloads the
				// page last, with the new city.
				RecommendActivity.setCurrentCity(activity,
						AlrinorPreferences.getCurrentCity(context));
				RecommendActivity.setSuitTypes(activity,
						AlrinorPreferences
								.getCurrentSuitTypes(activity.getApplicationContext()));
				RecommendActivity.setShownCity(activity,
						RecommendActivity.getCurrentCity(activity));
				if (RecommendActivity.getCityNameView(activity) != null) {
					RecommendActivity.getCityNameView(activity).setText(
							activity.getCityDisplayName(RecommendActivity
									.getCurrentCity(activity)));
				}
				activity.prepareData();
			} else {
				// The location task fills this empty object, and LocationButtonListener then
				// retags the button so the next click takes the switch branch.
				final AlrinorCityData param = new AlrinorCityData();
				BaiduLocationTask.getCurrentLocation(context,
						new LocationButtonListener(this, b, param), param);
				// Keeps the dialog open so the relabelled button can be tapped.
				handled = false;
			}
			break;
		case R.id.other_city_set_button:
			Intent intent = new Intent(activity, CitySetActivity.class);
			// Uses request code 44; the dialog still closes after the launch.
			activity.startActivityForResult(intent, 44);
			break;
		case R.id.now_city_set_button:
			// Switches to a province and city read from string resources, then refreshes in the
			// same order as the located-city branch.
			String pN = activity.getResources().getString(R.string.stringHomePageProvinceName);
			String cN = activity.getResources()
					.getString(R.string.stringHomePageCityName);
			
			RecommendActivity.saveCity(activity,
					context, pN, cN);
			RecommendActivity.setCurrentCity(activity,
					AlrinorPreferences.getCurrentCity(context));
			RecommendActivity.setSuitTypes(activity,
					AlrinorPreferences.getCurrentSuitTypes(activity.getApplicationContext()));
			RecommendActivity.setShownCity(activity,
					RecommendActivity.getCurrentCity(activity));
			if (RecommendActivity.getCityNameView(activity) != null) {
				RecommendActivity.getCityNameView(activity).setText(
						activity.getCityDisplayName(RecommendActivity.getCurrentCity(activity)));
			}
			activity.prepareData();
			break;
		default:
			break;
		}
		if (handled) {
			dialog.dismiss();
		}

	}
	
}
