/*
 * Opens CollocationImgActivity when the tapped gallery item is the banner currently selected. It
 * passes the tapped suit id and the ids of all daily photos, in photo order.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.util.ArrayList;

import alrinor.goodstar.activity.recommend.CollocationImgActivity;
import alrinor.goodstar.activity.recommend.RecommendActivity;

/**
 * 搭配图片的列表上 监听 Item 被点击的事件<br>
 */
public class CollocationItemClickListener implements OnItemClickListener {
	
	CollocationItemClickListener(RecommendActivity activity) {
		super();
		this.activity = activity;
	}

	final RecommendActivity activity;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position is reduced modulo the photo count, so a gallery that repeats its items maps
		// back to a photo index. For example, position 7 with 3 photos gives 1.
		int p = position % activity.suitDaily.photos.size();
		// Taps on any item other than the current banner are ignored.
		if (RecommendActivity.getBannerIndex(activity) == p) {
			Intent intent = new Intent(activity, CollocationImgActivity.class);
			String currentSuitId = null;
			ArrayList<String> suitIds = new ArrayList<String>();
			if(activity.suitDaily != null){
				for(int j = 0 ; j < activity.suitDaily.photos.size();j++){
					suitIds.add(activity.suitDaily.photos.get(j).suitId);
				}
				currentSuitId = activity.suitDaily.photos.get(p).suitId;
			}
			intent.putExtra(CollocationImgActivity.KEY_SUIT_ID,currentSuitId);
			intent.putExtra(CollocationImgActivity.KEY_SUIT_ID_LIST, suitIds);
			activity.startActivity(intent);
		}
	}
}
