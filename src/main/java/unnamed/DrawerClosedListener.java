/*
 * Resets the drawer to its closed look once it shuts. The content background becomes transparent,
 * the handle shows the open indicator, the content layout is hidden but keeps its space, and the
 * drawer's running animations are cancelled.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.SlidingDrawer;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.ProductInfoSlidingDrawer;

public class DrawerClosedListener implements SlidingDrawer.OnDrawerCloseListener {
	
		final ProductInfoSlidingDrawer drawer;
	
	public DrawerClosedListener(ProductInfoSlidingDrawer productInfoSlidingDrawer) {
		this.drawer = productInfoSlidingDrawer;
	}

		public void onDrawerClosed() {
			ProductInfoSlidingDrawer.getDrawerContent(drawer).setBackgroundColor(Color.TRANSPARENT);
			ProductInfoSlidingDrawer.getHandleImage(drawer).setBackgroundResource(R.drawable.magicindicator_openraw);
			ProductInfoSlidingDrawer.getContentLayout(drawer).setVisibility(View.INVISIBLE);
			ProductInfoSlidingDrawer.cancelAnimationsOf(drawer);
		}

}
