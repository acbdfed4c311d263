/*
 * When an SKU is picked from a selector, sets that position as the current product's SKU and turns
 * the selected item's text black.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import alrinor.goodstar.activity.recommend.ProductInfoActivity;

public class SkuSelectedListener implements AdapterView.OnItemSelectedListener{

	final ProductInfoActivity activity;
	
	public SkuSelectedListener(ProductInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		ProductInfoActivity.getSuitProducts(activity).setCurrentProductSku(position);
		// The null check guards the cast; a non-null view must be a TextView, or the cast throws.
		if(view!=null)((TextView)view).setTextColor(Color.BLACK);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
