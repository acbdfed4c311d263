/*
 * Data task for New_ShoppingCartActivity. doInBackground fills the activity's cart from the
 * database, and its boolean result picks showData or showErr. A failure is reported through the
 * progress message area rather than a toast.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;
import alrinor.goodstar.common.BasicActivity;

/**
 * Loads the shopping cart from the local database, then shows either the item list or an
 * empty-cart message.
 */
public class ShoppingCartDataTask implements BasicActivity.DataTask {

	final New_ShoppingCartActivity activity;

	public ShoppingCartDataTask(New_ShoppingCartActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean doInBackground() {
		return New_ShoppingCartActivity.getCart(activity).getProductInfoFromDB(activity);
	}

	@Override
	public void onPreExecute() {

	}

	@Override
	public void showErr() {
		New_ShoppingCartActivity.showProgressMessage(activity, "抱歉，未成功读取购物车商品信息！");
	}

	@Override
	public void showData() {
		// An empty cart skips initViews, and the right-hand button only shows a toast.
		if(New_ShoppingCartActivity.getCart(activity).getProductCount()>0){
			New_ShoppingCartActivity.initViews(activity);
			
		}else {
			New_ShoppingCartActivity.showLoadingMessage(activity, "购物车中没有商品哦，亲！");
			// The right-hand button's listener is built from this task rather than from the
			// activity.
			New_ShoppingCartActivity.setRightOnClick(activity, new ShoppingCartEmptyToastListener(this));
		}
	}
}
