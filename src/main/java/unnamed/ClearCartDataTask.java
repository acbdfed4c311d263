/*
 * Empties the cart in its background step, then refreshes the activity's UI in showData. Its error
 * and pre-execute steps do nothing. It reaches the activity through the confirm listener that
 * created it.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.ShoppingCartActivity;
import alrinor.goodstar.common.BasicActivity.DataTask;

class ClearCartDataTask implements DataTask {

	ClearCartDataTask(ClearCartConfirmListener parent) {
		super();
		this.parent = parent;
	}

	final ClearCartConfirmListener parent;

	@Override
	public void showErr() {
	}

	@Override
	public void showData() {
		parent.activity.updateUI();
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public boolean doInBackground() {
		ShoppingCartActivity.getCart(parent.activity).clear(parent.activity);
		return true;
	}

}
