/*
 * A tap on a cart item asks the activity to toggle its popup window, passing the tapped row view
 * and its position. Whether the popup shows or hides is decided by togglePopupWindow.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;
import alrinor.goodstar.common.Logger;

/**
 * 购物车商品项单击事件监听器
 *
 */
public class ShoppingCartItemClickListener implements AdapterView.OnItemClickListener {
	
	final New_ShoppingCartActivity activity;
	
	public ShoppingCartItemClickListener(New_ShoppingCartActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Logger.d("OnItemLongClickListener", "begin...");
		New_ShoppingCartActivity.togglePopupWindow(activity, view, position);
	}
}
