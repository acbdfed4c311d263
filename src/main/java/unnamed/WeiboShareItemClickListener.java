package unnamed;

import android.view.View;

import alrinor.goodstar.view.ShareRelativeLayout;

/**
 * 微博分享选项事件监听器
 * 
 */
public class WeiboShareItemClickListener implements View.OnClickListener {
	final ShareRelativeLayout layout;
	public WeiboShareItemClickListener(final ShareRelativeLayout layout) {
		this.layout = layout;
	}
	/**
	 * Notifies the listener with the mail button. The Weibo flag makes ShareAnimationEndListener
	 * call weiboShare once the mail button's animation ends.
	 */
	public void onClick(View v) {
		if (ShareRelativeLayout.getShareClickListener(layout)!= null)
			ShareRelativeLayout.getShareClickListener(layout).shareClicked(ShareRelativeLayout.getMailButton(layout));
		// Set before the scaling starts, so the flag is already true when the animation-end
		// callback runs.
		ShareRelativeLayout.setWeiboSharePending(layout, true);
		
		layout.setAnimScale(2, 2, ShareRelativeLayout.getMailButton(layout));
		layout.setAnimScale(0, 0, ShareRelativeLayout.getWeiboButton(layout));
		layout.setAnimScale(0, 0, ShareRelativeLayout.getMsgButton(layout));
		layout.setAnimScale(0, 0, ShareRelativeLayout.getMenuButton(layout));
	}
}
