package unnamed;

import alrinor.goodstar.common.BasicActivity;

/**
 * Starts the activity's loading frame animation again (posted by onResume after stopping it).
 */
public class ThreadStartRunnable implements Runnable {

	final BasicActivity activity;
	
	public ThreadStartRunnable(BasicActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void run() {

		BasicActivity.getProgressAnimation(activity).start();

	}
}
