/*
 * Flips the info screen's collected flag on each click and sets the collect button's background to
 * match the new value: dp_tips_like_t when collected, dp_tips_like_f when not. The flag is read
 * back after setting, so the image follows whatever the activity stores.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.starshow.StarShowInfoActivity;

public class ToggleBackgroundClickListener implements View.OnClickListener {
	final StarShowInfoActivity activity;

	public ToggleBackgroundClickListener(StarShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		StarShowInfoActivity.setCollected(this.activity, !StarShowInfoActivity.isCollected(activity));
		if (StarShowInfoActivity.isCollected(this.activity)) {
			StarShowInfoActivity.getCollectButton(this.activity).setBackgroundResource(R.drawable.dp_tips_like_t);
		} else {
			StarShowInfoActivity.getCollectButton(this.activity).setBackgroundResource(R.drawable.dp_tips_like_f);
		}
	}
}
