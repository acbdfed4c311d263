package unnamed;

import android.view.View;

import alrinor.goodstar.view.ShareRelativeLayout;

/**
 * 邮件分享选项事件监听器
 * 
 */
public class MailShareItemClickListener implements View.OnClickListener {
	final ShareRelativeLayout layout;
	public MailShareItemClickListener(
			final ShareRelativeLayout layout) {
		this.layout = layout;
	}
	/**
	 * Notifies the listener with the msg button. The mail flag makes
	 * ShareAnimationEndListener call mailShare once the msg button's animation ends.
	 */
	public void onClick(View v) {
		if (ShareRelativeLayout.getShareClickListener(layout)!= null)
			ShareRelativeLayout.getShareClickListener(layout).shareClicked(ShareRelativeLayout.getMsgButton(layout));
		// Set before the scaling starts, so the flag is already true when the animation-end
		// callback runs.
		ShareRelativeLayout.setMailSharePending(layout, true);
		layout.setAnimScale(2, 2, ShareRelativeLayout.getMsgButton(layout));
		layout.setAnimScale(0, 0, ShareRelativeLayout.getMailButton(layout));
		layout.setAnimScale(0, 0, ShareRelativeLayout.getWeiboButton(layout));
		layout.setAnimScale(0, 0, ShareRelativeLayout.getMenuButton(layout));
	}
}
