/*
 * Runs a pending share once a share button's scale animation ends. The item click listeners set a
 * pending flag on the shared layout and start the animations. Each button's listener instance then
 * checks that flag, and the matching flag decides which share the layout's ShareDialog performs.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.Button;

import alrinor.goodstar.view.ShareRelativeLayout;

/**
 * ShareView中单个组件动画结束时的祖册监听器
 * 
 */
public class ShareAnimationEndListener implements Animation.AnimationListener {
	final ShareRelativeLayout layout;
	/**
	 * The button this instance watches; it is compared by identity with the layout's buttons to
	 * pick the matching pending flag.
	 */
	final Button button;
	public ShareAnimationEndListener(final ShareRelativeLayout layout, final Button button) {
		this.layout = layout;
		this.button = button;
	}
	@Override
	public void onAnimationStart(Animation anim) {
	}
	@Override
	public void onAnimationRepeat(Animation anim) {
	}
	/**
	 * Pairs are weibo/SMS, mail/Weibo and msg/mail. Each flag is cleared before sharing, so a
	 * later end on the same button does not share again.
	 */
	@Override
	public void onAnimationEnd(Animation anim) {
		if (button == ShareRelativeLayout.getWeiboButton(layout) && ShareRelativeLayout.isSmsSharePending(layout)) {
			ShareRelativeLayout.setSmsSharePending(layout, false);
			ShareRelativeLayout.getShareDialog(layout).smsShare();
		}
		if (button == ShareRelativeLayout.getMailButton(layout) && ShareRelativeLayout.isWeiboSharePending(layout)) {
			ShareRelativeLayout.setWeiboSharePending(layout, false);
			ShareRelativeLayout.getShareDialog(layout).weiboShare();
		}
		if (button == ShareRelativeLayout.getMsgButton(layout) && ShareRelativeLayout.isMailSharePending(layout)) {
			ShareRelativeLayout.setMailSharePending(layout, false);
			ShareRelativeLayout.getShareDialog(layout).mailShare();
		}
	}
}
