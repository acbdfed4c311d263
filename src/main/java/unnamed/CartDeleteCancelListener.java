/*
 * Dialog button handler for the cart's long-press delete prompt that makes no change to the cart;
 * the dialog passed in is the one closed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * "取消" of the delete confirmation opened by a long press on a cart item: the item stays.
 */
class CartDeleteCancelListener implements DialogInterface.OnClickListener {
	final CartItemLongClickListener target;

	CartDeleteCancelListener(CartItemLongClickListener listener) {
		this.target = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
