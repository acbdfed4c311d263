/*
 * Starts MessageActivity from the recommendation activity whenever a view with this listener is
 * clicked, with no extras and without waiting for a result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import alrinor.goodstar.activity.message.MessageActivity;
import alrinor.goodstar.activity.recommend.RecommendActivity;

public class OpenMessageListener implements OnClickListener {

	final RecommendActivity activity;
	
	public OpenMessageListener(RecommendActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent intent = new Intent(activity, MessageActivity.class);
		activity.startActivity(intent);
	}
	
}
