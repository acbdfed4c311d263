/*
 * Image source with one image per product in the suit: the count is the number of products, and
 * each URL array is fetched by product index.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.ProductInfoActivity;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;

/**显示单件商品图片的相册适配器<br>*/
public class ProductImgSource implements ProductInfoSlidingDrawer.ImgAdapterInterface{
		
	final ProductInfoActivity activity;

	public ProductImgSource(ProductInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getID() {
		// Id 1, where the collocation and color sources return 0; the gallery adapters set it as
		// the view id.
		return 1;
	}

	@Override
	public String[] getImgUrl(int position) {
		return ProductInfoActivity.getSuitProducts(activity).getProductImgNetParamsByIndex(ProductInfoActivity.getAppContext(activity), position);
	}

	@Override
	public int getCount() {
		return ProductInfoActivity.getSuitProducts(activity).count();
	}
}
