/*
 * Broadcast receiver bound to one MessageActivity. Any intent it gets triggers
 * refreshTabAndListView, and neither the intent nor the context is examined, so filtering depends
 * on how it is registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import alrinor.goodstar.activity.message.MessageActivity;

/**
 * 收到新消息广播后刷新标签的新消息数和列表
 */
public class MessageRefreshReceiver extends BroadcastReceiver {
	final MessageActivity activity;

	public MessageRefreshReceiver(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.refreshTabAndListView();
	}
}
