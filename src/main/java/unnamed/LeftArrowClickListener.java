/*
 * On click, moves the drawer's product gallery one item left by sending it a left-key press, the
 * same path a directional pad takes.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;

public class LeftArrowClickListener implements View.OnClickListener {
	
	final ProductInfoSlidingDrawer drawer;

	public LeftArrowClickListener(ProductInfoSlidingDrawer productInfoSlidingDrawer) {
		this.drawer = productInfoSlidingDrawer;
	}

	public void onClick(View v) {
		ProductInfoSlidingDrawer.getProductGallery(drawer).onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
	}
	
}
