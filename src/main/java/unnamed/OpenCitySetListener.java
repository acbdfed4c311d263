/*
 * Starts CitySetActivity as a plain activity when the image view reports a click. There is no
 * request code, unlike the dialog's other-city button, which waits for a result.
 */
package unnamed;

import android.content.Intent;

import alrinor.goodstar.activity.city.CitySetActivity;
import alrinor.goodstar.activity.recommend.RecommendActivity;
import alrinor.goodstar.view.MatrixImageView.OnViewClick;

public class OpenCitySetListener implements OnViewClick {

	final RecommendActivity activity;
	
	public OpenCitySetListener(RecommendActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void onClick() {
		Intent intent = new Intent(activity,CitySetActivity.class);
		activity.startActivity(intent);
	}
}
