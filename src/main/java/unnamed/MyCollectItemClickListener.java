/*
 * Handles a tap on a collected item. In check mode the tap only toggles that item's check state.
 * Otherwise it opens StarShowInfoActivity with the item's suit id under key_suitID and waits for a
 * result with request code 101.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import alrinor.goodstar.activity.recommend.MyCollectActivity;
import alrinor.goodstar.activity.starshow.StarShowInfoActivity;
import alrinor.goodstar.common.Logger;

/**
 * 项目短点击事件监听器
 *
 */
public class MyCollectItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyCollectActivity activity;
	
	public MyCollectItemClickListener(MyCollectActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Logger.e("onItemClick", "view h = " + v.getHeight());
		// The early return stops a check-mode tap from also opening the detail screen.
		if(MyCollectActivity.isCheckMode(activity)){
			MyCollectActivity.toggleItemCheck(activity, v, position);
			return;
		}
		// 单击时，将detail信息进行传递, 以显示
		Logger.d("setOnItemClickListener", "setOnItemClickListener is ok...");
		Intent iteminfo_intent = new Intent(activity, StarShowInfoActivity.class);
		// position is used directly as the index into the collected suits, so the grid order must
		// match the collection order.
		iteminfo_intent.putExtra(StarShowInfoActivity.key_suitID, MyCollectActivity.getCollectSuit(activity).getCollectSuitItemByIndex(position).getSuitID());
		activity.startActivityForResult(iteminfo_intent, 101);
	}
}
