/*
 * Deletes the cart item at the index fixed at construction, then tells the list adapter to redraw
 * and dismisses the popup window.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;

/** 删除商品点击监听器 */
public class CartDeleteClickListener implements View.OnClickListener{

	final New_ShoppingCartActivity activity;
	final int index;
	
	public CartDeleteClickListener(
			New_ShoppingCartActivity activity, int index) {
		super();
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		New_ShoppingCartActivity.getCart(activity).deleteProduct(activity, index);
		// The adapter is notified after the delete; otherwise the list would keep showing the
		// removed row.
		New_ShoppingCartActivity.getAdapter(activity).notifyDataSetChanged();
		New_ShoppingCartActivity.getPopupWindow(activity).dismiss();
	}
}
