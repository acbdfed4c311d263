/*
 * Opens the star show page for the suit of the cart item at a fixed index, passing that product's
 * suit id as an extra under the page's suit-id key.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;
import alrinor.goodstar.activity.starshow.StarShowInfoActivity;

/** 点击后打开商品所属套装的StarShowInfoActivity */
public class StarShowClickListener implements View.OnClickListener{
	
	final New_ShoppingCartActivity activity;
	final int index;
	
	public StarShowClickListener(New_ShoppingCartActivity activity,
			int index) {
		super();
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity,StarShowInfoActivity.class);
		// The index is looked up in the cart at click time, so the cart must still hold a product
		// at that index.
		intent.putExtra(StarShowInfoActivity.key_suitID, New_ShoppingCartActivity.getCart(activity).getProductByIndex(index).suitid);
		activity.startActivity(intent);
	}
}
