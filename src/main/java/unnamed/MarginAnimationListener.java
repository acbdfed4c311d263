/*
 * Restores a button when its animation ends. It hides the button if the activity says it should
 * not be shown, applies the stored top and right margins to the activity's button layout params,
 * and clears the animation. The start and repeat callbacks do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.Button;

import alrinor.goodstar.common.BasicActivity;

public class MarginAnimationListener implements AnimationListener {

	final BasicActivity activity;
	final Button button;
	final int topMargin;
	final int rightMargin;
	
	public MarginAnimationListener(BasicActivity activity, Button button,
			int topMargin, int rightMargin) {
		super();
		this.activity = activity;
		this.button = button;
		this.topMargin = topMargin;
		this.rightMargin = rightMargin;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {

		if (!BasicActivity.isButtonShown(activity)) {
			button.setVisibility(View.GONE);
		}
		// Left and bottom are forced to 0, so top 20 and right 10 give margins (0, 20, 10, 0).
		BasicActivity.getButtonLayoutParams(activity).setMargins(0, topMargin, rightMargin, 0);
		button.clearAnimation();

	}
}
