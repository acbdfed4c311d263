/*
 * Opens or closes the share menu on each click. It first turns off button clicks and runs the
 * layout's menu toggle. The busy flag then picks the direction. When not busy, the flag is set and
 * three buttons slide out by their position offsets, staggered at 140, 160 and 180 ms. When busy,
 * the flag is cleared and they slide back to the stored button origin. ShareItemAnimationListener
 * turns clicks back on after the 180 ms animation.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.view.ShareRelativeLayout;

/**
 * 分享View的点击事件监听器
 * 
 */
public class ShareToggleClickListener implements View.OnClickListener {
	final ShareRelativeLayout layout;
	public ShareToggleClickListener(final ShareRelativeLayout layout) {
		this.layout = layout;
	}
	public void onClick(View v) {
		layout.setBtnClickable(false);
		ShareRelativeLayout.doToggleMenu(layout);
		if (!ShareRelativeLayout.isBusy(layout)) {
			ShareRelativeLayout.setBusy(layout, true);
			// Offsets and buttons pair crosswise: the msg offset moves the weibo button, the weibo
			// offset moves the mail button and the mail offset moves the msg button. The first two
			// arguments are the offset with y negated, and the next two add the same offset to the
			// start point. For example, start (100, 400) and offset (50, 120) pass (50, -120) and
			// (150, 280).
			layout.animTranslate(ShareRelativeLayout.getMsgPosition(layout)[0],- ShareRelativeLayout.getMsgPosition(layout)[1],
					ShareRelativeLayout.getStartX(layout) +ShareRelativeLayout.getMsgPosition(layout)[0],ShareRelativeLayout.getStartY(layout) - ShareRelativeLayout.getMsgPosition(layout)[1],ShareRelativeLayout.getWeiboButton(layout),140);
			layout.animTranslate(ShareRelativeLayout.getWeiboPosition(layout)[0],- ShareRelativeLayout.getWeiboPosition(layout)[1],
					ShareRelativeLayout.getStartX(layout) +ShareRelativeLayout.getWeiboPosition(layout)[0],ShareRelativeLayout.getStartY(layout) - ShareRelativeLayout.getWeiboPosition(layout)[1],ShareRelativeLayout.getMailButton(layout),160);
			layout.animTranslate(ShareRelativeLayout.getMailPosition(layout)[0],- ShareRelativeLayout.getMailPosition(layout)[1],
					ShareRelativeLayout.getStartX(layout) +ShareRelativeLayout.getMailPosition(layout)[0],ShareRelativeLayout.getStartY(layout) - ShareRelativeLayout.getMailPosition(layout)[1],ShareRelativeLayout.getMsgButton(layout),180);
		} else {
			// Busy is cleared before the animations start, so ShareItemAnimationListener hides
			// each button when its animation ends.
			ShareRelativeLayout.setBusy(layout, false);
			// Closing flips the sign of each offset and targets the stored button left and top.
			// Durations swap, so the weibo button now takes 180 and the msg button 140.
			layout.animTranslate(- ShareRelativeLayout.getMsgPosition(layout)[0],
					 ShareRelativeLayout.getMsgPosition(layout)[1], ShareRelativeLayout.getBtnLeft(layout),ShareRelativeLayout.getBtnTop(layout),ShareRelativeLayout.getWeiboButton(layout),180);
			layout.animTranslate(- ShareRelativeLayout.getWeiboPosition(layout)[0],
					ShareRelativeLayout.getWeiboPosition(layout)[1], ShareRelativeLayout.getBtnLeft(layout),ShareRelativeLayout.getBtnTop(layout),ShareRelativeLayout.getMailButton(layout),160);
			layout.animTranslate(- ShareRelativeLayout.getMailPosition(layout)[0],
					ShareRelativeLayout.getMailPosition(layout)[1], ShareRelativeLayout.getBtnLeft(layout),ShareRelativeLayout.getBtnTop(layout),ShareRelativeLayout.getMsgButton(layout),140);
		}
	}
}
