/*
 * Refreshes the collocation screen after a page change, driven by messages with what 0 that carry
 * the new page index in arg1. It pushes the current page's picture info to the adjust drawer and
 * gives that page's ListView an adapter the first time it is shown. It then resets the collect and
 * share buttons and hides the previous or next button at either end. Other message codes are
 * ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import alrinor.goodstar.activity.recommend.CollocationImgActivity;
import alrinor.goodstar.activity.recommend.CollocationsListViewAdapter;
import alrinor.goodstar.dataclass.CollocationSetPicture;

/**
 * 搭配照片翻页处理器
 *
 */
public class CollocationImgHandler extends Handler {
	
	final CollocationImgActivity activity;
	
	public CollocationImgHandler(CollocationImgActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
			case 0:
				if(CollocationImgActivity.getCollocation(activity)!=null){
					// The entry is chosen by the activity's current page rather than by arg1, so
					// the current page must be set before the message is sent.
					CollocationSetPicture picInfo=CollocationImgActivity.getCollocation(activity).collocationList.get(CollocationImgActivity.getCurrentPage(activity));
					if(picInfo!=null){
						//更新调整卡的商品信息
						CollocationImgActivity.getAdjustDrawer(activity).updateProductInfo(picInfo);
						if(CollocationImgActivity.getPager(activity)!=null){
							// Pages are found by a tag equal to their index. The adapter is
							// created only when the list has none, so revisiting a page reuses it.
							ListView listView=(ListView)CollocationImgActivity.getPager(activity).findViewWithTag(CollocationImgActivity.getCurrentPage(activity));
							if(listView.getAdapter()==null){
								listView.setAdapter(new CollocationsListViewAdapter(CollocationImgActivity.getPageAdapter(activity).context, CollocationImgActivity.getCollocation(activity).collocationList.get(CollocationImgActivity.getCurrentPage(activity)), CollocationImgActivity.getPageAdapter(activity).imageType));
							}
						}
						CollocationImgActivity.initCollectButton(activity);
						// The collect button is initialised first, then synced to the stored
						// collect state.
						CollocationImgActivity.syncCollectState(activity, CollocationImgActivity.getCollectState(activity));
						CollocationImgActivity.initShareButton(activity);
					}
					if(CollocationImgActivity.getAdjustDrawer(activity)!=null){
						CollocationImgActivity.getAdjustDrawer(activity).setSuitID(picInfo.suitId);
					}
				}
				int page=msg.arg1;
				if(CollocationImgActivity.getPrevButton(activity)!=null){
					CollocationImgActivity.getPrevButton(activity).setVisibility(page==0?View.INVISIBLE:View.VISIBLE);
				}
				if(CollocationImgActivity.getNextButton(activity)!=null){
					// For example, with 5 pages, page 0 hides the previous button and page 4 hides
					// the next button, while pages 1 to 3 show both.
					CollocationImgActivity.getNextButton(activity).setVisibility(page==CollocationImgActivity.getPageCount(activity)-1?View.INVISIBLE:View.VISIBLE);
				}
				break;
			default:
		}
	}
}
