/*
 * Click listener that MyCollectDataTask binds when the collection is empty. Each click shows a
 * toast through the task's activity.
 */
package unnamed;

import android.view.View;

/**
 * 我的收藏夹无搭配时的Toast监听器
 *
 */
class MyCollectEmptyToastListener implements View.OnClickListener {
	
	final MyCollectDataTask task;
	
	MyCollectEmptyToastListener(MyCollectDataTask task) {
		this.task=task;
	}
	
	@Override
	public void onClick(View view) {
		task.activity.showToastMsg("收藏夹目前暂无搭配。");
	}
}
