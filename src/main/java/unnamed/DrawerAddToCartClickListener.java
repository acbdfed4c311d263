/*
 * Add-to-cart click handler for the product info drawer. It takes the drawer's current product in
 * its selected colour and checks the local cart by SKU id, using a new ShoppingCart just for that
 * check. A new product is stored with the suit's publish id and the suit id, and the fly and cart
 * animations then play.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.CollocationImgActivity;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;
import alrinor.goodstar.activity.starshow.StarShowInfoActivity;
import alrinor.goodstar.dataclass.Product;
import alrinor.goodstar.dataclass.ShoppingCart;

public class DrawerAddToCartClickListener implements View.OnClickListener {
	
	final ProductInfoSlidingDrawer drawer;

	public DrawerAddToCartClickListener(ProductInfoSlidingDrawer productInfoSlidingDrawer) {
		this.drawer = productInfoSlidingDrawer;
	}

	public void onClick(View v) {
		final Product product = ProductInfoSlidingDrawer.getSuitProducts(drawer).getCurrentProductWithColor();
		// The product is added only when its SKU id is not already in the cart. Otherwise the host
		// activity shows an already-in-cart toast.
		if (!new ShoppingCart().isProductExist(ProductInfoSlidingDrawer.getContext(drawer), product.getSkuid())) {
			// The product stored is fetched again from the drawer; it is the one just checked as
			// long as the selection has not changed in between.
			ProductInfoSlidingDrawer.getSuitProducts(drawer).getCurrentProductWithColor().addShoppingCartDB(ProductInfoSlidingDrawer.getContext(drawer), ProductInfoSlidingDrawer.getSuitProducts(drawer).suitPublishId, ProductInfoSlidingDrawer.getSuitID(drawer));
			// Both animations are built before starting if either one is still missing.
			if (ProductInfoSlidingDrawer.getFlyAnimation(drawer) == null || ProductInfoSlidingDrawer.getCartAnimation(drawer) == null) {
				// CartSetAnimationListener nulls the cart animation when it ends, so after an add
				// this branch runs again on the next one and rebuilds both.
				ProductInfoSlidingDrawer.buildFlyAnimationOf(drawer, 1000, 1200);
			}
			// Animations start on every new add, whether they were reused or just built.
			ProductInfoSlidingDrawer.startAnimationsOf(drawer);
		} else {
			// Only the two known host activities can show the toast. Other contexts get no
			// feedback.
			if (ProductInfoSlidingDrawer.getContext(drawer) instanceof CollocationImgActivity) {
				((CollocationImgActivity)ProductInfoSlidingDrawer.getContext(drawer)).showToastMsg("商品已在购物车！");
			} else if (ProductInfoSlidingDrawer.getContext(drawer) instanceof StarShowInfoActivity) {
				((StarShowInfoActivity)ProductInfoSlidingDrawer.getContext(drawer)).showToastMsg("商品已在购物车！");
			}
		}
	}
	
}
