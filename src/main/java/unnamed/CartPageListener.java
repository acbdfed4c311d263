package unnamed;

import alrinor.goodstar.activity.recommend.ShoppingCartActivity;
import alrinor.goodstar.view.ScrollLayout.PageListener;

/**
 * Page listener that calls the cart activity's setCurPage every time the ScrollLayout reports a
 * page change, keeping the activity's page state in step.
 */
public class CartPageListener implements PageListener {

	final ShoppingCartActivity activity;

	public CartPageListener(ShoppingCartActivity activity) {
		super();
		this.activity = activity;
	}

	public void page() {
		activity.setCurPage();
	}
}
