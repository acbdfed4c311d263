/*
 * Opens CollocationImgActivity when a suit in the week view is tapped. It passes the suit ids of
 * every photo in this day's suit plus the tapped suit id, so the image screen gets both the full
 * list and its starting item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import alrinor.goodstar.activity.recommend.CollocationImgActivity;
import alrinor.goodstar.activity.recommend.WeekCollocationActivity;
import alrinor.goodstar.dataclass.WeekCloth.PhotoInfo;
import alrinor.goodstar.dataclass.WeekCloth.Suitdayly;
import alrinor.goodstar.view.WaterpullScrollView.MyOnclickListener;

public class WeekSuitClickListener implements MyOnclickListener {
	final WeekCollocationActivity activity;
	final Suitdayly suit;

	public WeekSuitClickListener(WeekCollocationActivity activity, Suitdayly suitdayly) {
		this.activity = activity;
		this.suit = suitdayly;
	}

	@Override
	public void onClick(View view, String suitId) {
		ArrayList<String> suitIds = new ArrayList<String>();
		// The list is rebuilt from suit.photos in iteration order on each click, so it matches the
		// photos at tap time; repeated ids are kept.
		Iterator<PhotoInfo> iterator = this.suit.photos.iterator();
		while (iterator.hasNext())
			suitIds.add(iterator.next().suitId);
	    Intent intent = new Intent(this.activity, CollocationImgActivity.class);
	    intent.putStringArrayListExtra(CollocationImgActivity.KEY_SUIT_ID_LIST, suitIds);
	    intent.putExtra(CollocationImgActivity.KEY_SUIT_ID, suitId);
	    this.activity.startActivity(intent);
	}
}
