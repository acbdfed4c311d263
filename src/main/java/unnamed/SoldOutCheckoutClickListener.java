/*
 * Click handler for a sold-out product in the drawer. It reports the state with a toast on
 * whichever host activity the drawer's context turns out to be.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.CollocationImgActivity;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;
import alrinor.goodstar.activity.starshow.StarShowInfoActivity;

public class SoldOutCheckoutClickListener implements View.OnClickListener{
	
	final ProductInfoSlidingDrawer drawer;

	public SoldOutCheckoutClickListener(ProductInfoSlidingDrawer productInfoSlidingDrawer) {
		this.drawer = productInfoSlidingDrawer;
	}

	/**
	 * Shows the same sold-out toast as SoldOutClickListener. The context is checked against each
	 * host activity, and an unrecognised context shows nothing.
	 */
	public void onClick(View v) {			
		// getContext is called again for each test and each cast. Each cast follows its own
		// instanceof test, so neither cast can throw ClassCastException.
		if (ProductInfoSlidingDrawer.getContext(drawer) instanceof CollocationImgActivity) {
			((CollocationImgActivity)ProductInfoSlidingDrawer.getContext(drawer)).showToastMsg("该商品已售罄。");
		} else if (ProductInfoSlidingDrawer.getContext(drawer) instanceof StarShowInfoActivity) {
			((StarShowInfoActivity)ProductInfoSlidingDrawer.getContext(drawer)).showToastMsg("该商品已售罄。");
		}
	}
	
}
