/*
 * Handles the outcome of a product commit. It always dismisses the progress dialog first, then
 * shows the result dialog for what 0 or a short failure toast for what 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import alrinor.goodstar.activity.recommend.CommitProductListDialog;

/**
 * 提交商品结果处理器
 *
 */
public class CommitProductHandler extends Handler {
	
	final CommitProductListDialog dialog;
	
	public CommitProductHandler(CommitProductListDialog dialog) {
		this.dialog=dialog;
	}
			
	@Override
	public void handleMessage(Message msg) {
		//取消提交进度指示框
		CommitProductListDialog.getProgressDialog(dialog).dismiss();
		// These codes come from CommitProductTask. Any other value only dismisses the progress
		// dialog.
		switch(msg.what){
			case 0:
				CommitProductListDialog.callShowResultDialog(dialog);
				break;
			case 1:
				Toast.makeText(CommitProductListDialog.getContext(dialog), "提交失败!", Toast.LENGTH_SHORT).show();
				break;
			default:
		}
	}
}
