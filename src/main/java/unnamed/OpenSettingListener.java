/*
 * Launches SettingActivity from the recommendation activity on click, passing no extras. The view
 * argument is unused, so one instance can serve several views.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import alrinor.goodstar.activity.recommend.RecommendActivity;
import alrinor.goodstar.activity.setting.SettingActivity;

public class OpenSettingListener implements OnClickListener {

	final RecommendActivity activity;
	
	public OpenSettingListener(RecommendActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent(activity, SettingActivity.class);
		activity.startActivity(intent);
	}
}
