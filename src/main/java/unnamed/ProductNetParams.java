/*
 * Network parameters for loading a suit: getNetParams returns a one-element array holding the
 * activity's suit id, read at call time.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.ProductInfoActivity;
import alrinor.goodstar.common.DataClass;

public class ProductNetParams extends DataClass.NetParams {

	final ProductInfoActivity activity;
	
	public ProductNetParams(ProductInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public String[] getNetParams() {
		return new String[]{ProductInfoActivity.getSuitId(activity)};
	}
}
