/*
 * Image source for the current product's colors: the count is that product's color count, and each
 * URL array is fetched by color index.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.ProductInfoActivity;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;

public class ProductColorImgAdapter implements ProductInfoSlidingDrawer.ImgAdapterInterface{
	
	final ProductInfoActivity activity;
	final int position;

	public ProductColorImgAdapter(ProductInfoActivity activity,
			int position) {
		super();
		this.activity = activity;
		// position is fixed at construction and passed twice to the URL lookup, along with the
		// color index.
		this.position = position;
	}

	@Override
	public int getID() {
		return 0;
	}

	@Override
	public String[] getImgUrl(int i) {
		return ProductInfoActivity.getSuitProducts(activity).getProductImgNetParamsByColorIndex(ProductInfoActivity.getAppContext(activity),i, position,position);
	}

	@Override
	public int getCount() {
		return ProductInfoActivity.getSuitProducts(activity).getCurrentProductColorCount();
	}
}
