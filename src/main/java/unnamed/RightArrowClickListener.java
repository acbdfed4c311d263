/*
 * On click, moves the drawer's product gallery one item right by sending it a right-key press, the
 * same path a directional pad takes.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;

public class RightArrowClickListener implements View.OnClickListener {
	
	final ProductInfoSlidingDrawer drawer;

	public RightArrowClickListener(ProductInfoSlidingDrawer productInfoSlidingDrawer) {
		this.drawer = productInfoSlidingDrawer;
	}

	public void onClick(View v) {
		ProductInfoSlidingDrawer.getProductGallery(drawer).onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}
	
}
