/*
 * Click handler for the OK button of the order result dialog. It reads the context and cart of the
 * owning CommitProductListDialog through static accessors.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import alrinor.goodstar.activity.recommend.CommitProductListDialog;
import alrinor.goodstar.dataclass.Product;
import alrinor.goodstar.dataclass.ShoppingCart;

/**
 * OK of the order result dialog: the ordered (ticked) products are marked bought, so they leave
 * the cart, and the dialog and the cart screen close.
 */
public class CommitResultConfirmListener implements View.OnClickListener {
	final CommitProductListDialog dialog;
	final Dialog resultDialog;

	public CommitResultConfirmListener(CommitProductListDialog dialog, Dialog resultDialog) {
		this.dialog = dialog;
		this.resultDialog = resultDialog;
	}

	@Override
	public void onClick(View v) {
		Context context = CommitProductListDialog.getContext(dialog);
		ShoppingCart cart = CommitProductListDialog.getShoppingCart(dialog);
		for (int i = 0; i < cart.getProductCount(); i++) {
			Product product = cart.getProductByIndex(i);
			// Products not marked editable keep their current state.
			if (product.isEditable) {
				product.setBuy(true);
				// Each change is written at once, one database update per ordered product.
				product.updateToDB(context);
			}
		}
		// The result dialog closes before the screen finishes; the context must be an Activity for
		// the cast below.
		resultDialog.dismiss();
		((Activity) context).finish();
	}
}
