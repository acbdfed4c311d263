/*
 * Dialog button handler for New_ShoppingCartActivity that leaves the cart and the activity
 * unchanged.
 */
package unnamed;

import android.content.DialogInterface;

import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;

/**
 * 对话框结束监听
 *
 */
public class ShoppingCartClearCancelListener implements DialogInterface.OnClickListener {
	
	final New_ShoppingCartActivity activity;
	
	public ShoppingCartClearCancelListener(New_ShoppingCartActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		// Only dismisses the dialog it belongs to, whichever button was pressed.
		dialog.dismiss();
	}
}
