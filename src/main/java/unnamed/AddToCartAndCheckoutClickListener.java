/*
 * Adds the product and colour currently chosen in the drawer to the shopping cart store, then
 * opens the cart screen. Every value comes from the owning ProductInfoSlidingDrawer through its
 * static accessors.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;
import alrinor.goodstar.activity.recommend.ShoppingCartActivity;

public class AddToCartAndCheckoutClickListener implements View.OnClickListener {
	
	final ProductInfoSlidingDrawer drawer;
	
	public AddToCartAndCheckoutClickListener(ProductInfoSlidingDrawer productInfoSlidingDrawer) {
		this.drawer = productInfoSlidingDrawer;
	}

	public void onClick(View v) {
		// The item is stored before the cart screen is started, so the cart opens with it already
		// saved.
		ProductInfoSlidingDrawer.getSuitProducts(drawer).getCurrentProductWithColor().addShoppingCartDB(ProductInfoSlidingDrawer.getContext(drawer), ProductInfoSlidingDrawer.getSuitProducts(drawer).suitPublishId, ProductInfoSlidingDrawer.getSuitID(drawer));
		Intent intent = new Intent(ProductInfoSlidingDrawer.getContext(drawer), ShoppingCartActivity.class);
		ProductInfoSlidingDrawer.getContext(drawer).startActivity(intent);
	}
	
}
