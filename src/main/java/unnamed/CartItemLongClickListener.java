/*
 * Handles a long press on a shopping-cart row by showing a delete confirmation dialog. Its two
 * buttons get CartDeleteConfirmListener and CartDeleteCancelListener, and each is built with this
 * listener so it can reach the stored layout, adapter, context and position.
 */
package unnamed;

import android.app.AlertDialog.Builder;
import android.content.Context;
import android.view.View;
import android.view.View.OnLongClickListener;

import alrinor.goodstar.activity.recommend.ShoppingCartItemAdapter;
import alrinor.goodstar.activity.recommend.ShoppingCartItemAdapter.ShoppingCartItemLayout;

public class CartItemLongClickListener implements OnLongClickListener {

	public CartItemLongClickListener(
			ShoppingCartItemLayout layout,
			ShoppingCartItemAdapter adapter, 
			Context context,
			int position) {
		super();
		this.layout = layout;
		this.adapter = adapter;
		this.context = context;
		this.position = position;
	}

	final ShoppingCartItemLayout layout;
	final ShoppingCartItemAdapter adapter;
	
	final Context context;
	
	final int position;
	
	public boolean onLongClick(View v) {
		Builder builder = new Builder(context);
		builder.setMessage("您确定要删除该商品吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确定",
				new CartDeleteConfirmListener(this));
		builder.setNegativeButton("取消",new CartDeleteCancelListener(this));
		builder.create().show();
		// Returns false, so the long press is reported as not consumed even though the dialog has
		// been shown.
		return false;
	}
	
}
