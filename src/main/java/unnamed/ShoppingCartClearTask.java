/*
 * Clears the shopping cart in the background through the confirming listener's activity, then
 * refreshes the UI. doInBackground always returns true, and onPreExecute and showErr are empty.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;
import alrinor.goodstar.common.BasicActivity.DataTask;

/**
 * 购物车清空数据任务处理器
 *
 */
class ShoppingCartClearTask implements DataTask {

	final ShoppingCartClearConfirmListener owner;

	ShoppingCartClearTask(ShoppingCartClearConfirmListener owner) {
		this.owner=owner;
	}

	@Override
	public void onPreExecute() {

	}

	@Override
	public boolean doInBackground() {
		New_ShoppingCartActivity.getCart(owner.activity).clear(owner.activity);
		return true;
	}

	@Override
	public void showData() {
		owner.activity.updateUI();
	}

	@Override
	public void showErr() {

	}
}
