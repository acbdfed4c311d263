/*
 * Shows a toast saying the cart is empty when clicked, using the activity held by its
 * LoadCartDataTask parent.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

class EmptyCartClickListener implements OnClickListener {

	EmptyCartClickListener(LoadCartDataTask parent) {
		super();
		this.parent = parent;
	}

	final LoadCartDataTask parent;

	public void onClick(View v) {
		parent.activity.showToastMsg("购物车目前暂无商品。");
	}
}
