package alrinor.goodstar.activity.message;

import android.view.View;

public class MessageActivity$CloseBtnListener implements android.view.View.OnClickListener {
	final MessageActivity activity;

	public MessageActivity$CloseBtnListener(final MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		// Dismissed, not removed, so the cached dialog 102 is reused on the next show.
		activity.dismissDialog(102);
	}
}
