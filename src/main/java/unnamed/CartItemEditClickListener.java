/*
 * On a click, passes the row's position and the current checked state of that row's check box to
 * the cart's edit method, reached through the row layout's adapter.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.New_ShoppingCartItemAdapter;
import alrinor.goodstar.activity.recommend.New_ShoppingCartItemAdapter.ShoppingCartItemLayout;

/** 编辑状态点击监听器 */
public class CartItemEditClickListener implements View.OnClickListener{

	final New_ShoppingCartItemAdapter.ShoppingCartItemLayout itemLayout;
	final int position;

	public CartItemEditClickListener(New_ShoppingCartItemAdapter.ShoppingCartItemLayout itemLayout,
			int position) {
		super();
		this.itemLayout = itemLayout;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// position is fixed when the listener is made, so a row showing another position needs a
		// new listener.
		New_ShoppingCartItemAdapter.getCart(itemLayout.adapter).edit(position, New_ShoppingCartItemAdapter.ShoppingCartItemLayout.getCheckBox(itemLayout).isChecked());
	}
}
