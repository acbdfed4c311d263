package unnamed;

import android.view.View;

import alrinor.goodstar.view.ShareRelativeLayout;

/**
 * 短信分享选项事件监听器
 * 
 */
public class SmsShareItemClickListener implements View.OnClickListener {
	final ShareRelativeLayout layout;
	public SmsShareItemClickListener(final ShareRelativeLayout layout) {
		this.layout = layout;
	}
	/**
	 * Notifies the listener with the weibo button. The SMS flag makes ShareAnimationEndListener
	 * call smsShare once the weibo button's animation ends.
	 */
	public void onClick(View v) {
		if (ShareRelativeLayout.getShareClickListener(layout) != null)
			ShareRelativeLayout.getShareClickListener(layout).shareClicked(ShareRelativeLayout.getWeiboButton(layout));
		// Set before the scaling starts, so the flag is already true when the animation-end
		// callback runs.
		ShareRelativeLayout.setSmsSharePending(layout, true);
		
		layout.setAnimScale(2, 2, ShareRelativeLayout.getWeiboButton(layout));
		layout.setAnimScale(0, 0, ShareRelativeLayout.getMailButton(layout));
		layout.setAnimScale(0, 0, ShareRelativeLayout.getMsgButton(layout));
		layout.setAnimScale(0, 0, ShareRelativeLayout.getMenuButton(layout));
	}
}
