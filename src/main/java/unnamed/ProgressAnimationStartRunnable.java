/*
 * Runnable that, when run, starts the frame animation the activity holds through its static
 * accessor, and does nothing else.
 */
package unnamed;

import alrinor.goodstar.common.BasicActivity;

/**
 * Starts the activity's loading frame animation again (posted by onResume after stopping it).
 */
public class ProgressAnimationStartRunnable implements Runnable {

	final BasicActivity activity;
	
	public ProgressAnimationStartRunnable(BasicActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void run() {

		BasicActivity.getProgressAnimation(activity).start();

	}
}
