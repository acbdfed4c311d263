/*
 * Forwards the sliding drawer's open event to the activity's adjust drawer, so that object reacts
 * when the drawer is opened.
 */
package unnamed;

import android.widget.SlidingDrawer;

import alrinor.goodstar.activity.recommend.CollocationImgActivity;

/**
 * 调整区域抽展监听器
 *
 */
public class CollocationDrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
	
	/**
	 * Activity whose adjust drawer receives the event.
	 */
	final CollocationImgActivity activity;
	
	public CollocationDrawerOpenListener(CollocationImgActivity activity) {
		this.activity=activity;
	}
	
	/* (non-Javadoc)
	 * @see android.widget.SlidingDrawer.OnDrawerOpenListener#onDrawerOpened()
	 */
	@Override
	public void onDrawerOpened() {
		CollocationImgActivity.getAdjustDrawer(activity).onDrawerOpened();
	}
}
