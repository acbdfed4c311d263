/*
 * Closes the week-collocation activity it was built with whenever the clicked view is tapped, by
 * calling finish on that activity.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.WeekCollocationActivity;

public class BackClickListener implements View.OnClickListener {
	final WeekCollocationActivity activity;

	public BackClickListener(WeekCollocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}
