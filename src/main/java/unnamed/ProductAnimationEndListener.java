/*
 * When the flying product image's animation ends, clears the stored image animation, removes the
 * drawable from the flying image view and logs the current thread id.
 */
package unnamed;

import android.view.animation.Animation;

import alrinor.goodstar.activity.recommend.ProductInfoActivity;
import alrinor.goodstar.common.Logger;

/** 商品图片动画监听器 <br>
 * 动画结束后消除图片*/
public class ProductAnimationEndListener implements Animation.AnimationListener{

	final ProductInfoActivity activity;

	public ProductAnimationEndListener(ProductInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// A null image animation makes AddToCartClickListener rebuild both fly animations on the
		// next add.
		ProductInfoActivity.setFlyingImageAnimation(activity, null);
		ProductInfoActivity.getFlyingImage(activity).setImageDrawable(null);
		Logger.d("animation", "productAnimationSet  onAnimationEnd()    threadId="+Thread.currentThread().getId());
	}
	
}
