/*
 * Closes the product page by calling finish on the activity when the view it is set on is clicked.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.ProductInfoActivity;

public class FinishClickListener implements View.OnClickListener{

	final ProductInfoActivity activity;
	
	public FinishClickListener(ProductInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
