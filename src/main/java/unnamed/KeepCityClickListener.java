/*
 * Dialog button handler for RecommendActivity that leaves all state as it was; closing the dialog
 * is its only effect.
 */
package unnamed;

import android.content.DialogInterface;

import alrinor.goodstar.activity.recommend.RecommendActivity;

public class KeepCityClickListener implements DialogInterface.OnClickListener {
	
	final RecommendActivity activity;

	public KeepCityClickListener(RecommendActivity recommendActivity){
		this.activity = recommendActivity;
	}

	/**
	 * Only dismisses the dialog. A dismiss listener on it still fires.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
