/*
 * Image source for the product gallery drawer. The count is the size of the current picture's
 * productImageList, and each position's URLs come from getImgNetparams, so positions index that
 * list. Every view gets id 0.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.ProductGallerySlidingDrawer;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;

/**搭配产品图片适配器*/
public class DrawerPictureImgAdapter implements ProductInfoSlidingDrawer.ImgAdapterInterface{

	final ProductGallerySlidingDrawer drawer;
	
	public DrawerPictureImgAdapter(ProductGallerySlidingDrawer drawer) {
		super();
		this.drawer = drawer;
	}

	@Override
	public int getID() {
		return 0;
	}

	@Override
	public String[] getImgUrl(int position) {
		// Reads the drawer's current picture on every call, so a replaced picture shows up without
		// a new adapter.
		return ProductGallerySlidingDrawer.getPicture(drawer).getImgNetparams(ProductGallerySlidingDrawer.getContext(drawer), position);
	}

	@Override
	public int getCount() {
		return ProductGallerySlidingDrawer.getPicture(drawer).productImageList.size();
	}

}
