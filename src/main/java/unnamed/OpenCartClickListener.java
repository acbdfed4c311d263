/*
 * Opens the shopping cart screen from the product page on click, with no extras; unlike
 * BuyNowClickListener, it adds nothing to the cart first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;
import alrinor.goodstar.activity.recommend.ProductInfoActivity;

public class OpenCartClickListener implements View.OnClickListener{
	
	final ProductInfoActivity activity;
	
	public OpenCartClickListener(ProductInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity,New_ShoppingCartActivity.class);
		activity.startActivity(intent);
	}
	
}
