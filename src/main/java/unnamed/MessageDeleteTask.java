/*
 * Data task for the message screen. doInBackground deletes the checked ids, lowers the stored
 * unread count and reloads the current tab. The reload's result then picks showData or showErr.
 */
package unnamed;

import java.util.HashMap;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.activity.message.MessageActivity;
import alrinor.goodstar.common.BasicActivity;

/**
 * 删除选中的消息，未读的从未读总数中减去，然后重新读取当前标签的消息
 */
public class MessageDeleteTask implements BasicActivity.DataTask {
	final MessageActivity activity;

	public MessageDeleteTask(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public boolean doInBackground() {
		// 键为消息 _id，值为勾选时是否已读
		HashMap<Integer, Boolean> checked = MessageActivity.getAdapter(activity).getCheckedItemsId();
		Integer[] ids = checked.keySet().toArray(new Integer[0]);
		// Counts the checked messages that were unread, e.g. three checked with one read gives 2.
		int unread = 0;
		for (Boolean read : checked.values()) {
			if (!read) {
				unread++;
			}
		}
		MessageActivity.getMessages(activity).deleteMsgs(activity, ids);
		if (unread > 0) {
			// Clamped at zero: a stored 1 minus 2 unread gives -1, which is saved as 0.
			int total = AlrinorPreferences.getNewMsgNumber(activity, 0) - unread;
			AlrinorPreferences.updateTotalMsgNumber(activity, Math.max(total, 0), AlrinorApplication.getUserID(activity));
		}
		// The result is that of the reload, so a failed reload shows the error even though the
		// deletion ran.
		return MessageActivity.getMessages(activity).getMessagesByType(activity, 1, MessageActivity.getMessageType(activity));
	}

	@Override
	public void showData() {
		MessageActivity.updateList(activity);
		MessageActivity.exitEditMode(activity);
	}

	@Override
	public void showErr() {
		activity.showToastMsg("删除消息失败");
	}
}
