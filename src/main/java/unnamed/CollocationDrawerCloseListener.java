/*
 * Forwards the sliding drawer's close event to the activity's adjust drawer, so that object reacts
 * when the drawer is closed.
 */
package unnamed;

import android.widget.SlidingDrawer;

import alrinor.goodstar.activity.recommend.CollocationImgActivity;

/**
 * 调整区域收起监听器
 *
 */
public class CollocationDrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
	
	/**
	 * Activity whose adjust drawer receives the event.
	 */
	final CollocationImgActivity activity;
	
	public CollocationDrawerCloseListener(CollocationImgActivity activity) {
		this.activity=activity;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.SlidingDrawer.OnDrawerCloseListener#onDrawerClosed()
	 */
	@Override
	public void onDrawerClosed() {
		CollocationImgActivity.getAdjustDrawer(activity).onDrawerClosed();
	}
}
