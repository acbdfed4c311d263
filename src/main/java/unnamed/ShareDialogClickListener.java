package unnamed;

import android.view.View;

import alrinor.goodstar.view.ShareDialog;

public class ShareDialogClickListener implements View.OnClickListener {
	final ShareDialog dialog;

	public ShareDialogClickListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Dismisses the dialog first, then calls smsShare.
		dialog.dismiss();
		dialog.smsShare();
	}
}
