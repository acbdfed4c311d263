/*
 * Confirms a message delete in three steps. It removes the dialog's message from the database,
 * then removes the entry in the shared MessageAdapter at the index the dialog holds as its type,
 * and finally closes the dialog.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.message.MessageAdapter;
import alrinor.goodstar.view.AlrinorDialog;

/**
 * 确认删除消息点击事件监听器
 * 
 */
public class DeleteMessageClickListener implements View.OnClickListener {
	final AlrinorDialog dialog;
	public DeleteMessageClickListener(final AlrinorDialog dialog) {
		this.dialog = dialog;
	}
	public void onClick(View v) {
		// 从数据库中删除数据
		AlrinorDialog.getMessage(dialog).deleteFromDB(dialog.getContext());
		// 从使用的数组中删除
		MessageAdapter.adapter.deleteByPosition(AlrinorDialog.getType(dialog));
		// 关闭 Dialog
		dialog.dismiss();
	}
}
