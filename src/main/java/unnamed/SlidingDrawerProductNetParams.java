/*
 * Supplies the request parameters for a drawer as a one-element array. The suit id is read from
 * the drawer each time parameters are requested, not when the object is built.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;
import alrinor.goodstar.common.DataClass.NetParams;

public class SlidingDrawerProductNetParams extends NetParams {
	
	final ProductInfoSlidingDrawer drawer;

	public SlidingDrawerProductNetParams(ProductInfoSlidingDrawer productInfoSlidingDrawer) {
		this.drawer = productInfoSlidingDrawer;
	}

	/**
	 * The request carries a single value, the drawer's suit id.
	 */
	public String[] getNetParams() {
		return new String[] { ProductInfoSlidingDrawer.getSuitID(drawer) };
	}
	
}
