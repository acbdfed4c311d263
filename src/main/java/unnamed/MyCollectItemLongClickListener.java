/*
 * On a long press, enters check mode if it is off and then toggles the pressed item, so the first
 * long press also checks that item. In check mode it only toggles.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import alrinor.goodstar.activity.recommend.MyCollectActivity;
import alrinor.goodstar.common.Logger;

/**
 * 项目长按事件监听器
 *
 */
public class MyCollectItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final MyCollectActivity activity;
	
	public MyCollectItemLongClickListener(MyCollectActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
		if(!MyCollectActivity.isCheckMode(activity)){
			Logger.d("onItemLongClick", "checkstatus_flg = true");
			MyCollectActivity.callEnterCheckMode(activity);
			MyCollectActivity.toggleItemCheck(activity, v, position);
		}else{
			MyCollectActivity.toggleItemCheck(activity, v, position);
	    }
		// Returning true consumes the event, so no normal item click follows the long press.
		return true;
	}
}
