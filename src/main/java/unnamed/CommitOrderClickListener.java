/*
 * Checks the phone status reported by the shopping-cart activity before committing an order.
 * Status 0 opens the product-list commit dialog for the cart; 1, 2 and 3 show toasts asking for a
 * phone number, a valid phone format or a selected product. Any other value does nothing.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import alrinor.goodstar.activity.recommend.CommitProductListDialog;
import alrinor.goodstar.activity.recommend.ShoppingCartActivity;

public class CommitOrderClickListener implements OnClickListener {

	final ShoppingCartActivity activity;
	
	public CommitOrderClickListener(ShoppingCartActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void onClick(View v) {
		int status = ShoppingCartActivity.getPhoneStatus(activity);
		switch (status) {
		case 0:
			new CommitProductListDialog(
					activity,
					ShoppingCartActivity.getCart(activity));
			break;
		case 1:
			activity.showToastMsg("您好，请填写手机号！");
			break;
		case 2:
			activity.showToastMsg("您好，手机格式不对！");
			break;
		case 3:
			activity.showToastMsg("您好，请选择您要购买的商品！");
			break;
		}
	}
}
