/*
 * Forwards a checkbox change for one cart row to the cart: the adapter's current page, the row
 * position and the new checked state go into the cart's edit call.
 */
package unnamed;

import android.widget.CompoundButton;

import alrinor.goodstar.activity.recommend.ShoppingCartItemAdapter;

public class CartItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final ShoppingCartItemAdapter.ShoppingCartItemLayout layout;
	/**
	 * Fixed at construction, so a recycled row showing another item needs a new listener.
	 */
	final int position;

	public CartItemCheckedListener(ShoppingCartItemAdapter.ShoppingCartItemLayout itemLayout, int position) {
		this.layout = itemLayout;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		ShoppingCartItemAdapter.getCart(this.layout.adapter).edit(ShoppingCartItemAdapter.getPage(this.layout.adapter), this.position,
				isChecked);
	}
}
