/*
 * When the animation it listens to ends, it refreshes the activity's shopping cart UI, logs the
 * current thread id and clears the stored flying-dot animation.
 */
package unnamed;

import android.view.animation.Animation;

import alrinor.goodstar.activity.recommend.ProductInfoActivity;
import alrinor.goodstar.common.Logger;

/** 购物车小圆点动画监听器<br>
 * 负责在动画结束后改变购物车图标*/
public class CartAnimationEndListener implements Animation.AnimationListener{

	final ProductInfoActivity activity;

	public CartAnimationEndListener(ProductInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.updateShoppingcartUI();
		Logger.d("animation", "cartAnimationSet  onAnimationEnd()    threadId="+Thread.currentThread().getId());
		// A null dot animation makes AddToCartClickListener rebuild both fly animations on the
		// next add.
		ProductInfoActivity.setFlyingDotAnimation(activity, null);
	}
	
}
