/*
 * Opens the product page for a tapped gallery item. The drawer's suit id and the tapped position
 * go into a Bundle under the activity's suit-id and product-index keys, and the activity is
 * started from the drawer's context.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import alrinor.goodstar.activity.recommend.ProductGallerySlidingDrawer;
import alrinor.goodstar.activity.recommend.ProductInfoActivity;

public class GalleryItemClickListener implements AdapterView.OnItemClickListener{

	final ProductGallerySlidingDrawer drawer;
	
	public GalleryItemClickListener(ProductGallerySlidingDrawer drawer) {
		super();
		this.drawer = drawer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent(ProductGallerySlidingDrawer.getContext(drawer),ProductInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(ProductInfoActivity.KEY_SUIT_ID, ProductGallerySlidingDrawer.getSuitId(drawer));
		// The gallery position is used directly as the product index, so the gallery order must
		// match the suit's product order.
		bundle.putInt(ProductInfoActivity.PRODUCT_INDEX, position);
		i.putExtras(bundle);
		ProductGallerySlidingDrawer.getContext(drawer).startActivity(i);
	}

}
