/*
 * When the gallery sliding drawer opens, sets the background of the drawer's background image to
 * the xia drawable, the counterpart of shang, which is set on closing.
 */
package unnamed;

import android.widget.SlidingDrawer;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.ProductGallerySlidingDrawer;

public class GalleryDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener{

	final ProductGallerySlidingDrawer drawer;
	
	public GalleryDrawerOpenListener(ProductGallerySlidingDrawer drawer) {
		super();
		this.drawer = drawer;
	}

	@Override
	public void onDrawerOpened() {
		ProductGallerySlidingDrawer.getBgImage(drawer).setBackgroundResource(R.drawable.xia);
	}
}
