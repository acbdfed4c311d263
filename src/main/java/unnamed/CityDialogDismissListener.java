/*
 * When the city dialog is dismissed, by any means, saves to preferences that the user need not be
 * reminded to pick a city again.
 */
package unnamed;

import android.content.DialogInterface;

import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.activity.recommend.RecommendActivity;

public class CityDialogDismissListener implements DialogInterface.OnDismissListener {
	
	final RecommendActivity activity;

	public CityDialogDismissListener(RecommendActivity recommendActivity){
		this.activity = recommendActivity;
	}

	public void onDismiss(DialogInterface dialog) {
		AlrinorPreferences.setNotNeedRemindUserSelectCity(activity);
	}
	
}
