/*
 * Dialog button handler for ShoppingCartActivity that makes no change to the cart; it acts on the
 * dialog passed to onClick, so it works for whichever dialog it is attached to.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import alrinor.goodstar.activity.recommend.ShoppingCartActivity;

public class ClearCartCancelListener implements OnClickListener {

	final ShoppingCartActivity activity;
	
	public ClearCartCancelListener(ShoppingCartActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Only closes the dialog. The stored activity is not used.
	 */
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
