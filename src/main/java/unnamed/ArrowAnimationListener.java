/*
 * Swaps the drawer's cart image between two arrow drawables as an animation runs. The up arrow
 * shows when the animation starts and the down arrow when it ends.
 */
package unnamed;

import android.view.animation.Animation;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;

public class ArrowAnimationListener implements Animation.AnimationListener {
	
	final ProductInfoSlidingDrawer drawer;

	public ArrowAnimationListener(ProductInfoSlidingDrawer productInfoSlidingDrawer) {
		this.drawer = productInfoSlidingDrawer;
	}

	public void onAnimationStart(Animation animation) {
		ProductInfoSlidingDrawer.getCartImage(drawer).setImageResource(R.drawable.drawer_green_up_arrow_text);
	}

	public void onAnimationEnd(Animation animation) {
		ProductInfoSlidingDrawer.getCartImage(drawer).setImageResource(R.drawable.drawer_green_down_arrow_text);
	}

	/**
	 * Repeats leave the image as it is.
	 */
	public void onAnimationRepeat(Animation animation) {
	}
	
}
