/*
 * Flips the activity's collected flag on each click and swaps the collect button background to
 * match.
 */
package unnamed;

import android.view.View;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.CollocationImgActivity;

/**
 * 搭配收藏按钮点击处理器
 *
 */
public class CollocationToggleClickListener implements View.OnClickListener {
	
	final CollocationImgActivity activity;
	
	public CollocationToggleClickListener(CollocationImgActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		//切换收藏状态
		CollocationImgActivity.setCollectedNow(activity, !CollocationImgActivity.isCollectedNow(activity));
		// The background follows the new value read back after the flip: true shows the collected
		// drawable and false the uncollected one.
		if(CollocationImgActivity.isCollectedNow(activity)){
			CollocationImgActivity.getCollectButton(activity).setBackgroundResource(R.drawable.collocation_collect);
		}else{
			CollocationImgActivity.getCollectButton(activity).setBackgroundResource(R.drawable.collocation_uncollect);
		}
	}
}
