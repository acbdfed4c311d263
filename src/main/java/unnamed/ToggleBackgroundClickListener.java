package unnamed;

import android.view.View;

import alrinor.goodstar.activity.starshow.StarShowInfoActivity;

public class ToggleBackgroundClickListener implements View.OnClickListener {
	final StarShowInfoActivity activity;

	public ToggleBackgroundClickListener(StarShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Flips the collected flag first, then picks the button background from the new value.
		StarShowInfoActivity.setCollected(this.activity, !StarShowInfoActivity.isCollected(activity));
		if (StarShowInfoActivity.isCollected(this.activity)) {
			StarShowInfoActivity.getCollectButton(this.activity).setBackgroundResource(2130837618);
		} else {
			StarShowInfoActivity.getCollectButton(this.activity).setBackgroundResource(2130837617);
		}
	}
}
