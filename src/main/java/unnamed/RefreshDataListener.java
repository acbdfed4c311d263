/*
 * Reloads the recommendation page by calling prepareData on each click, the same call the city
 * dialog makes after switching cities.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import alrinor.goodstar.activity.recommend.RecommendActivity;

public class RefreshDataListener implements OnClickListener {

	public RefreshDataListener(RecommendActivity activity) {
		super();
		this.activity = activity;
	}

	final RecommendActivity activity;
	
	public void onClick(View v) {
		activity.prepareData();
	}
}
