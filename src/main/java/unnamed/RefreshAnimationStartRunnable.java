/*
 * Runnable for StarShowActivity that reads the refresh animation when it runs, not at
 * construction, so it starts whichever animation the activity holds then.
 */
package unnamed;

import alrinor.goodstar.activity.starshow.StarShowActivity;

/**
 * Starts the refresh animation when run.
 */
public class RefreshAnimationStartRunnable implements Runnable {
	final StarShowActivity activity;

	public RefreshAnimationStartRunnable(StarShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		StarShowActivity.getRefreshAnimation(this.activity).start();
	}
}
