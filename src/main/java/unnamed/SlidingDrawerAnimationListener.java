/*
 * When the drawer's fly animation ends, clears the stored animation, removes the drawable from the
 * drawer's fly image and logs the thread id, mirroring ProductAnimationEndListener for
 * ProductInfoSlidingDrawer.
 */
package unnamed;

import android.view.animation.Animation;

import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;
import alrinor.goodstar.common.Logger;

public class SlidingDrawerAnimationListener implements Animation.AnimationListener{

	final ProductInfoSlidingDrawer drawer;
	
	public SlidingDrawerAnimationListener(ProductInfoSlidingDrawer drawer) {
		super();
		this.drawer = drawer;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		ProductInfoSlidingDrawer.setFlyAnimation(drawer, null);
		ProductInfoSlidingDrawer.getFlyImage(drawer).setImageDrawable(null);
		// The log tag and text match ProductAnimationEndListener, so the two entries look the same
		// in the log.
		Logger.d("animation", "productAnimationSet  onAnimationEnd()    threadId="+Thread.currentThread().getId());
	}
	
}
