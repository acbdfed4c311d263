/*
 * Animation listener whose three callbacks are all empty; the owner is kept as a plain Object so
 * either caller can pass itself.
 */
package unnamed;

import android.view.animation.Animation;

/**
 * Listener set on the rotations built by BasicActivity.animRotate and ShareRelativeLayout.animRotate.
 * Nothing follows the rotation.
 */
public class RotateAnimationListener implements Animation.AnimationListener {

	final Object owner;

	public RotateAnimationListener(Object owner) {
		this.owner = owner;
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
