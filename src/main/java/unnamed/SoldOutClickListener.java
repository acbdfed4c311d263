/*
 * Shows a sold-out toast when tapped. The message goes through whichever of two host activities
 * owns the drawer; under any other context the tap does nothing.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.CollocationImgActivity;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;
import alrinor.goodstar.activity.starshow.StarShowInfoActivity;

public class SoldOutClickListener implements View.OnClickListener{
	
	final ProductInfoSlidingDrawer drawer;

	public SoldOutClickListener(ProductInfoSlidingDrawer productInfoSlidingDrawer) {
		this.drawer = productInfoSlidingDrawer;
	}

	public void onClick(View v) {
		// The context is checked by type because showToastMsg belongs to each activity, not to
		// Context.
		if (ProductInfoSlidingDrawer.getContext(drawer) instanceof CollocationImgActivity) {
			((CollocationImgActivity)ProductInfoSlidingDrawer.getContext(drawer)).showToastMsg("该商品已售罄。");
		} else if (ProductInfoSlidingDrawer.getContext(drawer) instanceof StarShowInfoActivity) {
			((StarShowInfoActivity)ProductInfoSlidingDrawer.getContext(drawer)).showToastMsg("该商品已售罄。");
		}
	}
	
}
