/*
 * Click handler for the clear-cart control of ShoppingCartActivity. It reads the product count
 * through the activity's static cart accessor on each click and branches on it, so the
 * confirmation never opens for an empty cart.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import alrinor.goodstar.activity.recommend.ShoppingCartActivity;

public class ClearCartClickListener implements OnClickListener {

	public ClearCartClickListener(ShoppingCartActivity activity) {
		super();
		this.activity = activity;
	}

	final ShoppingCartActivity activity;
	
	/**
	 * If the cart has products, shows the clear-cart confirmation. Otherwise it only shows a
	 * toast.
	 */
	public void onClick(View v) {
		int count = ShoppingCartActivity.getCart(activity).getProductCount();
		if (count != 0) {
			ShoppingCartActivity.openClearConfirm(activity);
		} else {
			activity.showToastMsg("购物车目前暂无商品。");
		}
	}

}
