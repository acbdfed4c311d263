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
	 * Pairs are weibo/rotate to SMS, mail/scale to Weibo, and msg/translate to mail. Each flag is
	 * cleared before sharing, so a later end on the same button does not share again.
	 */
	@Override
	public void onAnimationEnd(Animation anim) {
		if (button == ShareRelativeLayout.getWeiboButton(layout) && ShareRelativeLayout.isRotateRunning(layout)) {
			ShareRelativeLayout.setRotateRunning(layout, false);
			ShareRelativeLayout.getShareDialog(layout).smsShare();
		}
		if (button == ShareRelativeLayout.getMailButton(layout) && ShareRelativeLayout.isScaleRunning(layout)) {
			ShareRelativeLayout.setScaleRunning(layout, false);
			ShareRelativeLayout.getShareDialog(layout).weiboShare();
		}
		if (button == ShareRelativeLayout.getMsgButton(layout) && ShareRelativeLayout.isTranslateRunning(layout)) {
			ShareRelativeLayout.setTranslateRunning(layout, false);
			ShareRelativeLayout.getShareDialog(layout).mailShare();
		}
	}
}
