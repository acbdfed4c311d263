/*
 * Dismisses the guide overlay when clicked. It removes the guide image from the layout, detaches
 * its drawable, and records in preferences, keyed by the activity's class name, that this screen's
 * guide was shown.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;

import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.common.BasicActivity;

public class GuideDismissListener implements OnClickListener {

	final BasicActivity activity;
	
	final FrameLayout layout;
	
	public GuideDismissListener(BasicActivity activity,
			FrameLayout layout) {
		super();
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.removeView(BasicActivity.getGuideImage(activity));
		// A drawable keeps its callback view referenced until the callback is cleared.
		BasicActivity.getGuideImage(activity).getDrawable()
				.setCallback(null);
		AlrinorPreferences.setIsGuided(activity.getApplicationContext(),
				activity.getClass().getName());
	}
}
