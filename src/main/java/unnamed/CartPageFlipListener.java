/*
 * Forwards each page change reported by a ScrollLayout to the shopping-cart activity's setCurPage,
 * so the activity's current page follows the scroll.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.ShoppingCartActivity;
import alrinor.goodstar.view.ScrollLayout.PageListener;

public class CartPageFlipListener implements PageListener {

	final ShoppingCartActivity activity;

	public CartPageFlipListener(ShoppingCartActivity activity) {
		super();
		this.activity = activity;
	}

	public void page() {
		activity.setCurPage();
	}
}
