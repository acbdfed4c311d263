package unnamed;

import android.widget.SlidingDrawer;

import alrinor.goodstar.activity.starshow.StarShowInfoActivity;

public class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
	final StarShowInfoActivity activity;

	public DrawerOpenListener(StarShowInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDrawerOpened() {
		// Forwards the drawer's open event to the activity's gallery drawer.
		StarShowInfoActivity.getGalleryDrawer(activity).onDrawerOpened();
	}
}
