/*
 * Data task whose doInBackground result picks the outcome: true lets showData refresh the list
 * from the activity's messages, and false shows a toast. The tab type is read from the activity
 * each time the task runs.
 */
package unnamed;

import alrinor.goodstar.activity.message.MessageActivity;
import alrinor.goodstar.common.BasicActivity;

/**
 * 从本地数据库读取当前标签类型的消息，然后刷新列表
 */
public class MessageLoadTask implements BasicActivity.DataTask {
	final MessageActivity activity;

	public MessageLoadTask(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPreExecute() {
	}

	@Override
	public boolean doInBackground() {
		return MessageActivity.getMessages(activity).getMessagesByType(activity, 1, MessageActivity.getMessageType(activity));
	}

	@Override
	public void showData() {
		MessageActivity.updateList(activity);
	}

	@Override
	public void showErr() {
		activity.showToastMsg("消息读取失败");
	}
}
