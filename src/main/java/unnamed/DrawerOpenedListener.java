/*
 * When the drawer opens, tints its content a light pink and switches the handle to the close
 * indicator. It then asks the drawer to reload its product data if needed.
 */
package unnamed;

import android.graphics.Color;
import android.widget.SlidingDrawer;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;

public class DrawerOpenedListener implements SlidingDrawer.OnDrawerOpenListener {
	
	final ProductInfoSlidingDrawer drawer;
	
	public DrawerOpenedListener(ProductInfoSlidingDrawer productInfoSlidingDrawer) {
		this.drawer = productInfoSlidingDrawer;
	}

	public void onDrawerOpened() {
		ProductInfoSlidingDrawer.getDrawerContent(drawer).setBackgroundColor(Color.rgb(255, 241, 244));
		ProductInfoSlidingDrawer.getHandleImage(drawer).setBackgroundResource(R.drawable.magicindicator_close);
		ProductInfoSlidingDrawer.reloadIfNeededOf(drawer);
	}
	
}
