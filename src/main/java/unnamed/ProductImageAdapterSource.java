/*
 * Image source for ProductInfoGalleryAdapter that reads the drawer's suit products on each call,
 * so the count and URLs follow whichever suit the drawer currently holds.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer.ImgAdapterInterface;

/**
 * Gallery image source over every product in the suit: position is a product index, and every view
 * gets id 1.
 */
public class ProductImageAdapterSource implements ImgAdapterInterface {
	
	final ProductInfoSlidingDrawer drawer;

	public ProductImageAdapterSource(ProductInfoSlidingDrawer productInfoSlidingDrawer) {
		this.drawer = productInfoSlidingDrawer;
	}

	public String[] getImgUrl(int position) {
		// Valid positions run from 0 to count() minus 1.
		return ProductInfoSlidingDrawer.getSuitProducts(drawer).getProductImgNetParamsByIndex(ProductInfoSlidingDrawer.getContext(drawer), position);
	}

	public int getCount() {
		return  ProductInfoSlidingDrawer.getSuitProducts(drawer).count();
	}

	public int getID() {
		return 1;
	}
}
