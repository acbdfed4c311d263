/*
 * On click, closes the share dialog first and then starts the mail share through that dialog.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.view.ShareDialog;

/**
 * 邮件分享选择事件监听器
 *
 */
public class MailShareDialogClickListener implements View.OnClickListener {
	final ShareDialog dialog;
	public MailShareDialogClickListener(final ShareDialog dialog) {
		this.dialog = dialog;
	}
	public void onClick(View v) {
		dialog.dismiss();
		dialog.mailShare();
	}
}
