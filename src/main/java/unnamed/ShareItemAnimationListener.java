/*
 * Finishes one button's move in the share menu. The button is shown when the move starts. When it
 * ends, the button gets fresh layout params with the layout's button size at the stored margins,
 * and its animation is cleared. A duration of 180 marks the last animation of a toggle.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;

import alrinor.goodstar.view.ShareRelativeLayout;

/**
 * ShareView中单个组件的动画监听器
 * 
 */
public class ShareItemAnimationListener implements Animation.AnimationListener {
	final ShareRelativeLayout layout;
	final Button button;
	final int leftMargin;
	final int topMargin;
	final long duration;
	public ShareItemAnimationListener(final ShareRelativeLayout layout, final Button button,final int leftMargin,final int topMargin,final long duration) {
		this.layout = layout;
		this.button = button; 
		this.leftMargin = leftMargin;
		this.topMargin = topMargin;
		this.duration = duration; 
	}
	public void onAnimationStart(Animation anim) {
		button.setVisibility(View.VISIBLE);
	}
	public void onAnimationRepeat(Animation anim) {}
	public void onAnimationEnd(Animation anim) { 
		// A new params object is created on each end and stored on the layout. The button just
		// ended keeps that instance, so a later end on another button does not change its params.
		ShareRelativeLayout.setBtnLayoutParams(layout,new RelativeLayout.LayoutParams(0, 0));
		ShareRelativeLayout.getBtnLayoutParams(layout).height = ShareRelativeLayout.getButtonHeight(layout);
		ShareRelativeLayout.getBtnLayoutParams(layout).width = ShareRelativeLayout.getButtonWidth(layout);
		ShareRelativeLayout.getBtnLayoutParams(layout).setMargins(leftMargin, topMargin, 0, 0);
		button.setLayoutParams(ShareRelativeLayout.getBtnLayoutParams(layout));
		button.clearAnimation();
		// Only the 180 ms animations re-enable clicks. In ShareToggleClickListener the msg button
		// takes 180 when opening and the weibo button 180 when closing, so clicks come back after
		// the slowest animation in either direction.
		if (button == ShareRelativeLayout.getMsgButton(layout) && duration == 180) {
			layout.setBtnClickable(true);
		}
		if (button == ShareRelativeLayout.getWeiboButton(layout) && duration == 180) {
			layout.setBtnClickable(true);
		}	
		// When the layout is not busy, as after a closing toggle, the button that returned home is
		// hidden again.
		if (!ShareRelativeLayout.isBusy(layout))
			button.setVisibility(View.INVISIBLE);
	}
}
