/*
 * Animation callback for the product info drawer that, once the cart animation ends, clears the
 * drawer's reference to it through the static setter; start and repeat do nothing.
 */
package unnamed;

import android.view.animation.Animation;

import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;

/**
 * Drops the drawer's cart animation when it ends, so the next add to cart builds a new one.
 */
public class CartSetAnimationListener implements Animation.AnimationListener {
	final ProductInfoSlidingDrawer drawer;

	public CartSetAnimationListener(ProductInfoSlidingDrawer drawer) {
		this.drawer = drawer;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The add-to-cart click then finds a null cart animation and calls buildFlyAnimationOf
		// before starting again.
		ProductInfoSlidingDrawer.setCartAnimation(drawer, null);
	}
}
