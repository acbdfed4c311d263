/*
 * Loading task for the product page. The background step requests the suit's products, and
 * showData sets up the gallery on success. showErr shows a retry message whose click reloads the
 * data through the activity's prepareData.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.ProductInfoActivity;
import alrinor.goodstar.common.BasicActivity;

public class ProductDataTask implements BasicActivity.DataTask{

	final ProductInfoActivity activity;

	public ProductDataTask(ProductInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean doInBackground() {
		return ProductInfoActivity.requestSuitProducts(activity);
	}

	@Override
	public void onPreExecute() {

	}

	@Override
	public void showErr() {
		ProductInfoActivity.showProgress(activity, "抱歉，未成功获取商品信息，点击重试！");
		ProductInfoActivity.setErrorClickListener(activity, new RetryClickListener(this));
	}

	@Override
	public void showData() {
		ProductInfoActivity.initGallery(activity);
	}
	
}
