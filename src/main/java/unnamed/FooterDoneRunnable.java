/*
 * Posted to the activity's handler by FooterTask after each load. It hides the footer's progress
 * view and loading text and shows the footer button again, undoing FooterClickListener's swap.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.common.BasicActivity;

class FooterDoneRunnable implements Runnable {

	final FooterTask task;

	FooterDoneRunnable(FooterTask task) {
		super();
		this.task = task;
	}

	@Override
	public void run() {
		BasicActivity.getFooterProgress(task.listener.activity).setVisibility(View.GONE);
		BasicActivity.getFooterLoadingText(task.listener.activity).setVisibility(View.GONE);
		BasicActivity.getFooterButton(task.listener.activity).setVisibility(
				View.VISIBLE);
	}
}
