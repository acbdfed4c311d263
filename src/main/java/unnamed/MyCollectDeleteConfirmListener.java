/*
 * Handles confirming the delete dialog. The grid's adapter deletes the checked collected suits,
 * then the activity leaves check mode.
 */
package unnamed;

import android.content.DialogInterface;

import alrinor.goodstar.activity.recommend.CollectItemAdapter;
import alrinor.goodstar.activity.recommend.MyCollectActivity;

/**
 * 收藏项目删除事件监听器
 *
 */
public class MyCollectDeleteConfirmListener implements DialogInterface.OnClickListener {
	
	final MyCollectActivity activity;
	
	public MyCollectDeleteConfirmListener(MyCollectActivity activity) {
		this.activity=activity;
	}
	
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		((CollectItemAdapter)MyCollectActivity.getGridView(activity).getAdapter()).delCollectSuit();
		// Runs after the delete and is the same exit that the cancel listener uses.
		MyCollectActivity.callExitCheckMode(activity);
   	}
}
