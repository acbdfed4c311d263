/*
 * A cancel-button listener that reports onCancel to the dialog's listener and then dismisses the
 * dialog, whose field the AuthWebViewClient constructor fills.
 */
package unnamed;

import android.view.View;

import com.weibo.net.WeiboDialog;

public class CancelDialogClickListener implements View.OnClickListener {
	WeiboDialog dialog;

	@Override
	public void onClick(View v) {
		WeiboDialog.getListener(dialog).onCancel();
		dialog.dismiss();
	}
}
