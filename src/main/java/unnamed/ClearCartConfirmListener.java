/*
 * On the confirm button of a clear-cart dialog, runs a ClearCartDataTask through the activity only
 * when the cart has items. Confirming with an empty cart does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import alrinor.goodstar.activity.recommend.ShoppingCartActivity;

public class ClearCartConfirmListener implements OnClickListener{

	final ShoppingCartActivity activity;
	
	public ClearCartConfirmListener(ShoppingCartActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (!ShoppingCartActivity.getCart(activity).isEmpty()) {
			ShoppingCartActivity.runDataTask(activity, new ClearCartDataTask(this));
		}
	}
	
}
