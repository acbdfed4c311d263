/*
 * Click handler for the SMS choice of a share dialog; the dialog is its only state and is fixed at
 * construction.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.view.ShareDialog;

public class SmsShareDialogClickListener implements View.OnClickListener {
	final ShareDialog dialog;

	public SmsShareDialogClickListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismisses the dialog first, then calls smsShare.
		dialog.dismiss();
		dialog.smsShare();
	}
}
