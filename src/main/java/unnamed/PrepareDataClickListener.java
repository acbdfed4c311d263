/*
 * On click, reloads the recommendation screen by calling the activity's prepareData.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.RecommendActivity;

public class PrepareDataClickListener implements View.OnClickListener {
	
	final RecommendActivity activity;

	public PrepareDataClickListener(RecommendActivity recommendActivity){
		this.activity = recommendActivity;
	}

	public void onClick(View v) {
		activity.prepareData();
	}
	
}
