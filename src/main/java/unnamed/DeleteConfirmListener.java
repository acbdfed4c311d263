/*
 * Dialog button handler that hands deletion to the activity's deleteData and does not dismiss the
 * dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import alrinor.goodstar.activity.message.MessageActivity;

/**
 * 删除消息对话框的“确定”：删除选中的消息
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final MessageActivity activity;

	public DeleteConfirmListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteData();
	}
}
