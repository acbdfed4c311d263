/*
 * Loads the collected suits from the local database for MyCollectActivity. On success, showData
 * builds the grid when there are suits; otherwise it shows an empty hint and binds the right
 * button to a toast. On failure, showErr shows a loading error message.
 */
package unnamed;

import alrinor.goodstar.activity.recommend.MyCollectActivity;
import alrinor.goodstar.common.BasicActivity.DataTask;

/**
 * 我的收藏夹加载数据任务
 *
 */
public class MyCollectDataTask implements DataTask {
	
	final MyCollectActivity activity;
	
	public MyCollectDataTask(MyCollectActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onPreExecute() {
		//do nothing
	}
	
	@Override
	public boolean doInBackground() {
		return MyCollectActivity.getCollectSuit(activity).findFromDB(activity);
	}
	
	/**
	 * 显示错误内容
	 */
	@Override
	public void showErr() {
		MyCollectActivity.showLoadingMsg(activity, "抱歉，未成功读取收藏夹信息！");
	}

	/**
	 * 显示数据
	 */
	@Override
	public void showData() {
		// A count of zero is a successful but empty load and is handled apart from failure.
		if(MyCollectActivity.getCollectSuit(activity).getCollectSuitCount()>0){
			MyCollectActivity.callSetupGrid(activity);
		}else{
			MyCollectActivity.showProgressHint(activity, "亲，收藏夹中未发现搭配额！");
			MyCollectActivity.bindRightOnClick(activity, new MyCollectEmptyToastListener(this));
		}						
	}
}
