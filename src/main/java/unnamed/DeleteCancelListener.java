/*
 * Dialog button handler for MessageActivity that makes no database change; exitEditMode is reached
 * through the activity's static accessor after the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;

import alrinor.goodstar.activity.message.MessageActivity;

/**
 * 删除消息对话框的“取消”：关闭对话框，退出编辑模式并清除选中
 */
public class DeleteCancelListener implements DialogInterface.OnClickListener {
	final MessageActivity activity;

	public DeleteCancelListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		MessageActivity.exitEditMode(activity);
	}
}
