/*
 * On click, shows a no-more-matches toast when the week clothing list is null or empty. Otherwise,
 * if the suits entry view is visible, it forwards the click to the activity's own onClick with
 * that view; if the view is hidden, nothing happens.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import alrinor.goodstar.activity.recommend.RecommendActivity;
import alrinor.goodstar.view.MatrixImageView.OnViewClick;

public class NoMoreMatchClickListener implements OnViewClick {

	public NoMoreMatchClickListener(RecommendActivity activity) {
		super();
		this.activity = activity;
	}

	final RecommendActivity activity;
	
	public void onClick() {
		if(RecommendActivity.getWeekCloth(activity) == null
				|| RecommendActivity.getWeekCloth(activity).isEmpty()){
			Toast.makeText(activity,"没有更多搭配...",Toast.LENGTH_SHORT).show();
		}else{
			if(RecommendActivity.getSuitsEntry(activity).getVisibility() == View.VISIBLE){
				activity.onClick(RecommendActivity.getSuitsEntry(activity));
			}
		}
	}
}
