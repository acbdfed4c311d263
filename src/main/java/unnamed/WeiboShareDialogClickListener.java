/*
 * On click, closes the share dialog first and then starts the Weibo share through that dialog; the
 * clicked view is not used.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.view.ShareDialog;

/**
 * 新浪分享选择事件监听器
 *
 */
public class WeiboShareDialogClickListener implements View.OnClickListener {
	final ShareDialog dialog;
	public WeiboShareDialogClickListener(final ShareDialog dialog) {
		this.dialog = dialog;
	}
	public void onClick(View v) {
		dialog.dismiss();
		dialog.weiboShare();
	}
}
