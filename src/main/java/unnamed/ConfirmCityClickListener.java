package unnamed;

import android.content.DialogInterface;

import alrinor.goodstar.activity.recommend.RecommendActivity;

public class ConfirmCityClickListener implements DialogInterface.OnClickListener {
	
	final RecommendActivity activity;
	
	public ConfirmCityClickListener(RecommendActivity recommendActivity){
		this.activity = recommendActivity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed first, then the home tab switches to the located city.
		dialog.dismiss();
		RecommendActivity.changeCity(activity, RecommendActivity.getLocatedCity(activity));
	}
	
}
