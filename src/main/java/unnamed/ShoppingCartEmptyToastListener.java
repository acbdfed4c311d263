/*
 * Click handler that shows one fixed toast message; it keeps the task rather than the activity and
 * reads task.activity at each click.
 */
package unnamed;

import android.view.View;

/**
 * Bound only when the cart is empty; reaches the activity through the task.
 */
class ShoppingCartEmptyToastListener implements View.OnClickListener{
	
	final ShoppingCartDataTask task;
	
	ShoppingCartEmptyToastListener(ShoppingCartDataTask task) {
		super();
		this.task = task;
	}

	@Override
	public void onClick(View view){
		task.activity.showToastMsg("购物车目前暂无商品。");
	}
}
