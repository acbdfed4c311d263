/*
 * Handles the cancel button of the delete confirmation dialog by leaving check mode on the
 * activity. Nothing is deleted on this path.
 */
package unnamed;

import android.content.DialogInterface;

import alrinor.goodstar.activity.recommend.MyCollectActivity;

/**
 * 收藏项目删除取消事件监听器
 *
 */
public class MyCollectDeleteCancelListener implements DialogInterface.OnClickListener {
	
	final MyCollectActivity activity;
	
	public MyCollectDeleteCancelListener(MyCollectActivity activity) {
		this.activity=activity;
	}
	
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 点击cancle后的逻辑
		MyCollectActivity.callExitCheckMode(activity);
	}
}
