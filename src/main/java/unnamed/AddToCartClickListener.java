/*
 * Handles the add-to-cart button on the product page. It checks the cart by the SKU id of the
 * currently selected product with its color. If the SKU is not there, it writes the product to the
 * cart database and plays the fly-to-cart animations; if it is, it only shows a toast saying the
 * product is already in the cart.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.ProductInfoActivity;
import alrinor.goodstar.dataclass.Product;
import alrinor.goodstar.dataclass.ShoppingCart;

/** 加入购物车监听器<br>
 * 判断商品是否在购物车中。已经存在，提示并不添加，不存在，商品加入购物车，并且执行飞行动画*/
public class AddToCartClickListener implements View.OnClickListener{

	final ProductInfoActivity activity;
	
	public AddToCartClickListener(ProductInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Product currentProduct = ProductInfoActivity.getSuitProducts(activity).getCurrentProductWithColor();
		ShoppingCart sc = new ShoppingCart();
		boolean isProductExist = sc.isProductExist(ProductInfoActivity.getAppContext(activity), currentProduct.getSkuid());
		
		if(!isProductExist){
			ProductInfoActivity.getSuitProducts(activity).getCurrentProductWithColor().addShoppingCartDB(ProductInfoActivity.getAppContext(activity),ProductInfoActivity.getSuitProducts(activity).suitPublishId, ProductInfoActivity.getSuitId(activity));
			// ProductAnimationEndListener and CartAnimationEndListener set these to null when
			// their animations end, so both are rebuilt, with 1000 and 1200 passed in, whenever
			// either is missing.
			if(ProductInfoActivity.getFlyingImageAnimation(activity)==null || ProductInfoActivity.getFlyingDotAnimation(activity)==null){
				ProductInfoActivity.buildFlyAnimation(activity, 1000,1200);
			}
			ProductInfoActivity.startFlyAnimations(activity);
		}else{
			activity.showToastMsg("商品已在购物车！");
		}
	}

}
