/*
 * Shows the same sold-out toast text as SoldOutNoticeClickListener on click and takes no other
 * action.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.ProductInfoActivity;

public class SoldOutToastClickListener implements View.OnClickListener{

	final ProductInfoActivity activity;
	
	public SoldOutToastClickListener(ProductInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.showToastMsg("该商品已售罄。");
	}

}
