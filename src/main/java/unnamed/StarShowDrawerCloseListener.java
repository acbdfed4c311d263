/*
 * Drawer close listener that passes the event on to the star-show activity's gallery drawer, which
 * it looks up again on every close.
 */
package unnamed;

import android.widget.SlidingDrawer;

import alrinor.goodstar.activity.starshow.StarShowInfoActivity;

public class StarShowDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
	final StarShowInfoActivity activity;

	public StarShowDrawerCloseListener(StarShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawerClosed() {
		// Forwards the drawer's close event to the activity's gallery drawer.
		StarShowInfoActivity.getGalleryDrawer(activity).onDrawerClosed();
	}
}
