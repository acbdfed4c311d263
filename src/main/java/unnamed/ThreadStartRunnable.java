package unnamed;

import alrinor.goodstar.common.BasicActivity;

/**
 * Starts the activity's worker thread; a Thread can be started only once, so a second run throws
 * IllegalThreadStateException.
 */
public class ThreadStartRunnable implements Runnable {

	final BasicActivity activity;
	
	public ThreadStartRunnable(BasicActivity activity) {
		super();
		this.activity = activity;
	}


	@Override
	public void run() {

		BasicActivity.getThread(activity).start();

	}
}
