package alrinor.goodstar.activity.message;

import android.view.View;

public class MessageActivity$ShareBtnListener implements android.view.View.OnClickListener {
	final MessageActivity activity;

	public MessageActivity$ShareBtnListener(final MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		// Does nothing when no message is selected; otherwise closes the detail dialog before
		// opening the share dialog.
		if (activity.currentMessage != null) {
			activity.dismissDialog(102);
			activity.shareCurrentMessage();
		}
	}
}
