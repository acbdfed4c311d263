/*
 * Opens MyCollectActivity on click, using the held recommendation activity as the launching
 * context. The clicked view plays no part, and no result is awaited.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import alrinor.goodstar.activity.recommend.MyCollectActivity;
import alrinor.goodstar.activity.recommend.RecommendActivity;

public class OpenMyCollectListener implements OnClickListener {

	final RecommendActivity activity;
	
	public OpenMyCollectListener(RecommendActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, MyCollectActivity.class);
		activity.startActivity(intent);
	}
	
}
