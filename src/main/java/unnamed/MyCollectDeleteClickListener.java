/*
 * On the delete button, counts the checked items in the grid adapter. It opens the confirmation
 * dialog with that count, or shows a toast when nothing is checked.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.activity.recommend.CollectItemAdapter;
import alrinor.goodstar.activity.recommend.MyCollectActivity;

/**
 * 收藏项删除按钮监听器
 *
 */
public class MyCollectDeleteClickListener implements View.OnClickListener {
	
	final MyCollectActivity activity;
	
	public MyCollectDeleteClickListener(MyCollectActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		// The grid's adapter must be a CollectItemAdapter for this cast to succeed.
		int size=((CollectItemAdapter)MyCollectActivity.getGridView(activity).getAdapter()).getCheckIntSize();
		if(size>0){
			activity.dialog(size);
		}else{
			activity.showToastMsg("您未选择任何要删除的收藏额，亲。");
		}
	}
}
