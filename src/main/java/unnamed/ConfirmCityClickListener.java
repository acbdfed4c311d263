package unnamed;

import android.content.DialogInterface;

import alrinor.goodstar.activity.recommend.RecommendActivity;

public class ConfirmCityClickListener implements DialogInterface.OnClickListener {
	
	final RecommendActivity activity;
	
	public ConfirmCityClickListener(RecommendActivity recommendActivity){
		this.activity = recommendActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed first, then the located city is checked against the current one.
		dialog.dismiss();
		RecommendActivity.changeCity(activity, RecommendActivity.getLocatedCity(activity));
	}
	
}
