/*
 * Handles download failure messages for the update dialog. For a what value of 1, it shows the
 * String in obj as a long toast and then calls the dialog's downloadErr. Other values do nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import alrinor.goodstar.view.UpdateAlertDialog;

/**
 * 下载异常时的消息处理器
 *
 */
public class UpdateMessageHandler extends Handler {
	final UpdateAlertDialog dialog;
	public UpdateMessageHandler(final UpdateAlertDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			// obj must be a String or null; any other type throws ClassCastException here.
			String errInfo = (String) msg.obj;
			Toast.makeText(UpdateAlertDialog.getContext(dialog),errInfo, Toast.LENGTH_LONG).show();
			dialog.downloadErr();
			break;
		}
	}
}
