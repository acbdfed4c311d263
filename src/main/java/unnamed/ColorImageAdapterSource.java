/*
 * Feeds the drawer's image adapter one entry per colour of the current product. The count is the
 * product's colour count, and each position is turned into the image request parameters for that
 * colour index.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer.ImgAdapterInterface;

public class ColorImageAdapterSource implements ImgAdapterInterface {
	
	final ProductInfoSlidingDrawer drawer;

	public ColorImageAdapterSource(ProductInfoSlidingDrawer productInfoSlidingDrawer) {
		this.drawer = productInfoSlidingDrawer;
	}

	public String[] getImgUrl(int position) {
		return ProductInfoSlidingDrawer.getSuitProducts(drawer).getProductImgNetParamsByColorIndex(ProductInfoSlidingDrawer.getContext(drawer), position);
	}

	public int getCount() {
		return ProductInfoSlidingDrawer.getSuitProducts(drawer).getCurrentProductColorCount();
	}

	public int getID() {
		return 0;
	}
}
