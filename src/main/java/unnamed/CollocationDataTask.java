/*
 * Loads the collocation data for the collocation image screen and selects the page whose suit id
 * matches the one passed in. The constructor installs a fresh DailyCollocation on the activity and
 * wraps that same object in a DataClassDecorator, so the network fill lands in the activity's
 * collocation. doInBackground then scans collocationList to set the current page, showData
 * refreshes the page and showErr shows a long toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import alrinor.goodstar.activity.recommend.CollocationImgActivity;
import alrinor.goodstar.common.BasicActivity.DataTask;
import alrinor.goodstar.common.DataClassDecorator;
import alrinor.goodstar.dataclass.DailyCollocation;

/**
 * 数据加载任务
 *
 */
public class CollocationDataTask implements DataTask {
	
	final CollocationImgActivity activity;
	
	/**
	 * Suit id to look for in the loaded list. It is compared with equals, so it must be non-null
	 * whenever the list is non-null.
	 */
	private String suitId;
	//新版
	String[] params;
	private Context context;
    private DataClassDecorator dataClassDecorator;
    
    public CollocationDataTask(CollocationImgActivity act,Context ctx,String suitId,String... params){
       activity = act;
       this.context = ctx;
       // This must run before the decorator is built below, because the decorator wraps whatever
       // getCollocation returns at that moment.
       CollocationImgActivity.setCollocation(activity, new DailyCollocation());
       this.suitId=suitId;
       this.params = params;
        this.dataClassDecorator = new DataClassDecorator(CollocationImgActivity.getCollocation(activity));
    }
	
	@Override
	public void onPreExecute() {
		
	}

    /**
     * 联网
     * @return
     */
	@Override
	public boolean doInBackground() {
        // The network flag is returned only when collocationList is non-null. A null list gives
        // false whatever the flag was.
        boolean flag = dataClassDecorator.getDataClassFromNet(new CollocationNetParams(this), activity.getApplicationContext());
        //直接获取集合数据
        if(CollocationImgActivity.getCollocation(activity).collocationList!=null){
            // Linear scan where the first matching index becomes the current page. For example, a
            // match at index 2 of 5 sets page 2, and with no match the current page is left
            // unchanged.
            for(int i=0;i<CollocationImgActivity.getCollocation(activity).collocationList.size();i++){
                if(suitId.equals(CollocationImgActivity.getCollocation(activity).collocationList.get(i).suitId)){
                    CollocationImgActivity.setCurrentPage(activity, i);
                    break;
                }
            }
            return  flag;
        }
        return false;
	}
	
	/**
	 * 显示错误内容
	 */
	@Override
	public void showErr() {
        Toast.makeText(context,"加载失败...",Toast.LENGTH_LONG).show();            
	}
	
	/**
	 * 更新界面
	 */
	@Override
	public void showData() {
		CollocationImgActivity.updatePage(activity);
	}
}
