package unnamed;

import android.view.animation.Animation;

import alrinor.goodstar.common.BasicActivity;

/**
 * Listener set on the rotation built by BasicActivity.animRotate. Nothing follows the rotation.
 */
public class RotateAnimationListener implements Animation.AnimationListener {

	final BasicActivity activity;

	public RotateAnimationListener(BasicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
