/*
 * Dialog button handler for a cart delete. It dismisses the dialog, then asks the cart behind the
 * row's adapter to delete the item at the stored position on the adapter's current page, and
 * either refreshes the screen or shows a toast.
 */
package unnamed;

import android.content.DialogInterface;

import alrinor.goodstar.activity.recommend.ShoppingCartActivity;
import alrinor.goodstar.activity.recommend.ShoppingCartItemAdapter;

class CartDeleteConfirmListener implements DialogInterface.OnClickListener {
	final CartItemLongClickListener target;

	CartDeleteConfirmListener(CartItemLongClickListener listener) {
		this.target = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The delete call reports whether it worked. On true the hosting ShoppingCartActivity
		// redraws through updateUI; on false an apology toast appears and the list is not
		// refreshed. The row's context is cast to ShoppingCartActivity, so the row must live in
		// that activity.
		if (ShoppingCartItemAdapter.getCart(this.target.layout.adapter).deleteProduct(
				ShoppingCartItemAdapter.ShoppingCartItemLayout.getItemContext(this.target.layout),
				ShoppingCartItemAdapter.getPage(this.target.layout.adapter), this.target.position)) {
			((ShoppingCartActivity) ShoppingCartItemAdapter.ShoppingCartItemLayout
					.getItemContext(this.target.layout)).updateUI();
			return;
		}
		((ShoppingCartActivity) ShoppingCartItemAdapter.ShoppingCartItemLayout.getItemContext(this.target.layout))
				.showToastMsg("抱歉，操作未成功！");
	}
}
