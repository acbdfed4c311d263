/*
 * Drawer open listener that passes the event on to the star-show activity's gallery drawer, which
 * it looks up again on every open.
 */
package unnamed;

import android.widget.SlidingDrawer;

import alrinor.goodstar.activity.starshow.StarShowInfoActivity;

public class StarShowDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
	final StarShowInfoActivity activity;

	public StarShowDrawerOpenListener(StarShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawerOpened() {
		// Forwards the drawer's open event to the activity's gallery drawer.
		StarShowInfoActivity.getGalleryDrawer(activity).onDrawerOpened();
	}
}
