/*
 * Supplies a gallery with a count and image URL parameters from one collocation picture set. The
 * count is the size of its product image list, and each URL array comes from the picture, using
 * the drawer's context.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.ProductGallerySlidingDrawer;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;
import alrinor.goodstar.dataclass.CollocationSetPicture;

/**
 * Backed by the CollocationSetPicture given at construction, unlike DrawerPictureImgAdapter, which
 * asks the drawer on every call.
 */
public class CollocationImgAdapter implements ProductInfoSlidingDrawer.ImgAdapterInterface{

	final ProductGallerySlidingDrawer drawer;
	final CollocationSetPicture picture;
	
	public CollocationImgAdapter(ProductGallerySlidingDrawer drawer,
			CollocationSetPicture picture) {
		super();
		this.drawer = drawer;
		this.picture = picture;
	}

	@Override
	public int getID() {
		// Id 0 is shared with ProductColorImgAdapter, while ProductImgSource returns 1; the
		// gallery adapters set it as the view id.
		return 0;
	}

	@Override
	public String[] getImgUrl(int position) {
		return picture.getImgNetparams(ProductGallerySlidingDrawer.getContext(drawer), position);
	}

	@Override
	public int getCount() {
		return picture.productImageList.size();
	}

}
