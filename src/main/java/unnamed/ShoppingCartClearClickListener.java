/*
 * Click handler for New_ShoppingCartActivity that reads the product count through the activity's
 * static cart accessor on each click, so the count is current at the moment of the click.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;

/**
 * 清空购物车按钮事件监听器
 *
 */
public class ShoppingCartClearClickListener implements View.OnClickListener {
	
	final New_ShoppingCartActivity activity;
	
	public ShoppingCartClearClickListener(New_ShoppingCartActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		int size = New_ShoppingCartActivity.getCart(activity).getProductCount();
		// Opens the clear confirmation only for a non-empty cart; an empty cart just shows a
		// toast.
		if (size != 0) {
			New_ShoppingCartActivity.showClearDialog(activity);
		} else {
			activity.showToastMsg("购物车目前暂无商品。");
		}
	}
}
