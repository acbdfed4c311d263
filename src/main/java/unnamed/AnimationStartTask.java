/*
 * Wraps an AnimationDrawable start in a Runnable so it can be posted; run only starts the
 * animation and does not use the stored LoadingView.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;

import alrinor.goodstar.view.LoadingView;

public class AnimationStartTask implements Runnable {
	final LoadingView loadingView;
	final AnimationDrawable animation;
	
	public AnimationStartTask(LoadingView view, AnimationDrawable drawable) {
		this.loadingView = view;
		this.animation = drawable;
	}

	public void run() {
		animation.start();
	}
}
