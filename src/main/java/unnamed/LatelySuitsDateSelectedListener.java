/*
 * Reacts to a date picked in the recent suits gallery. It marks the position in the gallery
 * adapter, makes the matching suit day current and shows a 今天 label only for the current day.
 * Photo size is measured once from the wheel view and cached on the activity. Weather is refreshed
 * for the chosen day before the wheel adapter is replaced and scrolled back to its first item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

import alrinor.goodstar.activity.recommend.LatelySuitsActivity;
import alrinor.goodstar.activity.recommend.MySelectDateGalleryAdapter;
import alrinor.goodstar.activity.recommend.MySelectDateGalleryAdapter.MyDate;
import alrinor.goodstar.activity.recommend.SuitWheelViewAdapter;
import alrinor.goodstar.common.Logger;

/**
 * 日期选中事件监听器
 *
 */
public class LatelySuitsDateSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final LatelySuitsActivity activity;
	
	public LatelySuitsDateSelectedListener(LatelySuitsActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View selectedView,
                               	int itemPosition, long itemId) {

		MySelectDateGalleryAdapter myGalleryAdapter = (MySelectDateGalleryAdapter) ((Gallery) parent)
			.getAdapter();
		myGalleryAdapter.setCurrentSelectedPosition(itemPosition);
		// Redraws the gallery so the new selected position shows.
		myGalleryAdapter.notifyDataSetChanged();
		// Takes gallery positions as suitdaylies indexes. This is adjusted below when the two
		// counts differ.
		LatelySuitsActivity.setCurrentSuitday(activity, LatelySuitsActivity.getWeekCloth(activity).suitdaylies.get(itemPosition));
		MyDate myDate=(MyDate)selectedView.getTag();
		if(myDate.isCurrentDay){
			LatelySuitsActivity.getDayText(activity).setVisibility(View.VISIBLE);
			LatelySuitsActivity.getDayText(activity).setText("今天");
		}else{
			LatelySuitsActivity.getDayText(activity).setVisibility(View.INVISIBLE);
		}
		// When the day list and the gallery differ in size, the position is advanced one day at a
		// time, and the current suit day reset, for as long as compareWithDateStr returns true
		// against the current day's date string split by "-".
		if(LatelySuitsActivity.getWeekCloth(activity).suitdaylies.size()!=myGalleryAdapter.getCount()){
			if(myDate!=null){
				while(myDate.compareWithDateStr(LatelySuitsActivity.getCurrentSuitday(activity).currentDate, "-")){
					itemPosition=itemPosition+1;
					LatelySuitsActivity.setCurrentSuitday(activity, LatelySuitsActivity.getWeekCloth(activity).suitdaylies.get(itemPosition));
				}
			}
		}
		// Zero means not yet measured. Height is one third of the wheel view, so 600 px gives 200
		// px per photo, and width is the full wheel width. Both stay cached once non-zero.
		if(LatelySuitsActivity.getPhotoHeight(activity)==0){
			LatelySuitsActivity.setPhotoHeight(activity, LatelySuitsActivity.getWheelView(activity).getHeight() / 3); 
		}
		if(LatelySuitsActivity.getPhotoWidth(activity)==0){
			LatelySuitsActivity.setPhotoWidth(activity, LatelySuitsActivity.getWheelView(activity).getWidth());
		}
		Logger.d("remoteImage", "remoteImage***");
		LatelySuitsActivity.refreshWeather(activity, LatelySuitsActivity.getCurrentSuitday(activity));
		LatelySuitsActivity.getWheelView(activity).setViewAdapter(new SuitWheelViewAdapter(activity, LatelySuitsActivity.getCurrentSuitday(activity), LatelySuitsActivity.getPhotoWidth(activity), LatelySuitsActivity.getPhotoHeight(activity)), true);
		// Each selection resets the wheel to its first item.
		LatelySuitsActivity.getWheelView(activity).setCurrentItem(0);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
