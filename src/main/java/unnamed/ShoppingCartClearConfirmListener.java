/*
 * When the clear-cart dialog is confirmed, runs a ShoppingCartClearTask through the activity's
 * data task runner. If the cart is already empty, nothing happens.
 */
package unnamed;

import android.content.DialogInterface;

import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;

/**
 * 购物车清空确认事件监听器
 *
 */
public class ShoppingCartClearConfirmListener implements DialogInterface.OnClickListener {
	
	final New_ShoppingCartActivity activity;
	
	public ShoppingCartClearConfirmListener(New_ShoppingCartActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		if (!New_ShoppingCartActivity.getCart(activity).isEmpty()) {
			New_ShoppingCartActivity.runDataTask(activity, new ShoppingCartClearTask(this));
		}
	}
}
