/*
 * When the gallery sliding drawer closes, sets the background of the drawer's background image to
 * the shang drawable; GalleryDrawerOpenListener sets xia when it opens.
 */
package unnamed;

import android.widget.SlidingDrawer;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.ProductGallerySlidingDrawer;

public class GalleryDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener{

	final ProductGallerySlidingDrawer drawer;
	
	public GalleryDrawerCloseListener(ProductGallerySlidingDrawer drawer) {
		super();
		this.drawer = drawer;
	}

	@Override
	public void onDrawerClosed() {
		ProductGallerySlidingDrawer.getBgImage(drawer).setBackgroundResource(R.drawable.shang);
	}

}
