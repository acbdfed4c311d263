/*
 * Keeps the current product's SKU in step with the spinner. The selected position goes straight to
 * setCurrentProductSku, so the spinner's order must match the product's SKU order.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;

public class SkuSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	
	final ProductInfoSlidingDrawer drawer;

	public SkuSpinnerSelectionListener(ProductInfoSlidingDrawer productInfoSlidingDrawer) {
		this.drawer = productInfoSlidingDrawer;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		ProductInfoSlidingDrawer.getSuitProducts(drawer).setCurrentProductSku(position);
	}

	/**
	 * Clearing the selection leaves the last chosen SKU in place.
	 */
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
}
