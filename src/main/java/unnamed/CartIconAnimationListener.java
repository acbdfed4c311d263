/*
 * Swaps the flying dot's image around an animation: the empty-cart drawable is set when it starts
 * and the full-cart drawable when it ends.
 */
package unnamed;

import android.view.animation.Animation;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.ProductInfoActivity;

/** 购物车小圆点动画监听器<br>
 * 动画开始和结束时切换小圆点的图片*/
public class CartIconAnimationListener implements Animation.AnimationListener{

	final ProductInfoActivity activity;

	public CartIconAnimationListener(ProductInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		ProductInfoActivity.getFlyingDot(activity).setImageResource(R.drawable.shopping_cart_empty_anim);
	}
	
	/**
	 * Repeats change nothing, so a repeating animation keeps the empty image until its final end.
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ProductInfoActivity.getFlyingDot(activity).setImageResource(R.drawable.shopping_cart_full_anim);
	}
}
