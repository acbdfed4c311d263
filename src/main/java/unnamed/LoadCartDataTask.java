/*
 * Loads cart products from the database in the background step. If there are products it builds
 * the cart pages; if there are none it shows an empty-cart message and makes the right-side action
 * show a toast. A failed load shows an error message through showProgress.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.ShoppingCartActivity;
import alrinor.goodstar.common.BasicActivity.DataTask;

public class LoadCartDataTask implements DataTask {

	final ShoppingCartActivity activity;
	
	public LoadCartDataTask(ShoppingCartActivity activity) {
		super();
		this.activity = activity;
	}

	public void showErr() {
		ShoppingCartActivity.showProgress(
				activity, "抱歉，未成功读取购物车商品信息！");
	}

	public void showData() {
		if (ShoppingCartActivity.getCart(activity).getProductCount() > 0) {
			ShoppingCartActivity.initCartPage(activity);
		} else {
			ShoppingCartActivity.displayProgressMsg(
					activity,
					"购物车中没有商品哦，亲！");
			ShoppingCartActivity.applyRightOnClick(
					activity, new EmptyCartClickListener(this));
		}
	}

	public void onPreExecute() {
	}

	public boolean doInBackground() {
		// The boolean from the database read is returned as the task's success flag.
		return ShoppingCartActivity.getCart(activity).getProductInfoFromDB(
				activity);
	}
}
