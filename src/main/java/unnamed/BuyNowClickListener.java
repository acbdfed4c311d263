/*
 * Handles the buy-now button: it writes the current product with its color to the cart database,
 * with the suit's publish id and suit id, and then opens the shopping cart screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;
import alrinor.goodstar.activity.recommend.ProductInfoActivity;

/**立即购买监听器*/
public class BuyNowClickListener implements View.OnClickListener{

	final ProductInfoActivity activity;
	
	public BuyNowClickListener(ProductInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// No existence check is made, unlike AddToCartClickListener, so the write happens even
		// when the SKU is already in the cart.
		ProductInfoActivity.getSuitProducts(activity).getCurrentProductWithColor()
		.addShoppingCartDB(ProductInfoActivity.getAppContext(activity),ProductInfoActivity.getSuitProducts(activity).suitPublishId, ProductInfoActivity.getSuitId(activity));
		
		Intent intent = new Intent(ProductInfoActivity.getAppContext(activity), New_ShoppingCartActivity.class);
		activity.startActivity(intent);
	}

}
