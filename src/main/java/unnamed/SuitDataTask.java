/*
 * Loads a week of outfit recommendations for the activity's current city or region and shows the
 * first day's suits. onPreExecute clears the screen, puts an empty WeekCloth on the activity and
 * turns the right button into an animated loader. doInBackground fills that WeekCloth from the
 * network using SuitNetParams, so showData must run after it because it reads the result back from
 * the activity. Either showData or showErr then updates the screen and re-enables the button.
 * Screen state lives on RecommendActivity; this class holds only the activity and the loading
 * drawable, which its helper classes reach through it.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import alrinor.goodstar.R;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.activity.recommend.RecommendActivity;
import alrinor.goodstar.activity.recommend.RemcommendGalleyAdapter3;
import alrinor.goodstar.common.BasicActivity.DataTask;
import alrinor.goodstar.common.DataClassDecorator;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.dataclass.WeekCloth;
import alrinor.goodstar.util.DateUtils;
import alrinor.goodstar.util.WeatherUtil;
import alrinor.goodstar.util.WeatherUtil.WeatherInfo;

public class SuitDataTask implements DataTask{
	
	final RecommendActivity activity;

	final AnimationDrawable loadingAnimation;

	public SuitDataTask(RecommendActivity recommendActivity) {
		this.activity = recommendActivity;
		// The drawable is loaded once per task; onPreExecute makes it the button background and
		// hideLoading stops it.
		loadingAnimation = (AnimationDrawable) activity.getResources().getDrawable(R.anim.frame_loading);
	}

	/**
	 * Returns true only when the network call reports success. If the place lacks the id its show
	 * type needs, for example SHOW_CITY with a null cityId, no request is made and false is
	 * returned; any other show type passes both checks.
	 */
	public boolean doInBackground() {
		boolean success = false;
		// show type 0 needs a city id, show type 1 needs a region id
		if ((RecommendActivity.getCurrentCity(activity).showType != AlrinorCityData.SHOW_CITY || RecommendActivity.getCurrentCity(activity).cityId != null && !"".equals(RecommendActivity.getCurrentCity(activity).cityId.trim()))
				&& (RecommendActivity.getCurrentCity(activity).showType != AlrinorCityData.SHOW_REGION || RecommendActivity.getCurrentCity(activity).regionId != null && !"".equals(RecommendActivity.getCurrentCity(activity).regionId.trim()))) {
			// The decorator fills the WeekCloth that onPreExecute placed on the activity, so
			// results reach showData through the activity, not through this return value.
			success = new DataClassDecorator<WeekCloth>(RecommendActivity.getWeekCloth(activity)).getDataClassFromNet(new SuitNetParams(this), activity.getApplicationContext());
		}
		return success;
	}

	/**
	 * Swapping in an empty WeekCloth first means a failed load leaves no stale week behind.
	 */
	public void onPreExecute() {
		activity.invisibleContentView();
		RecommendActivity.setWeekCloth(activity, new WeekCloth());
		activity.getRightButton().setEnabled(false);
		activity.getRightButton().setBackgroundDrawable(loadingAnimation);
		// Start is deferred through the button's queue, after the drawable has been set as its
		// background.
		activity.getRightButton().post(new StartAnimationRunnable(this));
	}

	/**
	 * There are three outcomes. No day at all shows a no-recommendation message; a day with photos
	 * fills the screen; a day without photos shows a pick-another-date message but still fills in
	 * its date.
	 */
	public void showData() {
		hideLoading();
		// Only the first day of the week's list is used.
		if(RecommendActivity.getWeekCloth(activity).suitdaylies != null && RecommendActivity.getWeekCloth(activity).suitdaylies.size() > 0){
			activity.suitDaily = RecommendActivity.getWeekCloth(activity).suitdaylies.get(0);
		}else{
			activity.suitDaily = null;
		}
		if (activity.suitDaily == null){
			RecommendActivity.showProgressMessage(activity, "该地区暂无任何搭配推荐\n请选择其它地区");
		} else if (activity.suitDaily.photos != null && activity.suitDaily.photos.size() != 0) {
			activity.visibleContentView();

			// An unknown weather code gives null and leaves the icon unchanged.
			WeatherInfo info = WeatherUtil.decodeWeather(activity.suitDaily.weather.weatherCode);
			if (info != null) {
				RecommendActivity.getArrowView(activity).setImageResource(info.weatherResourceId);
			}

			Logger.d("todaySuit.dressDegree", "todaySuit.dressDegree = " + activity.suitDaily.dressDegree);
			RecommendActivity.getPriceView(activity).setText("穿衣指数：" + activity.suitDaily.dressDegree);
			RecommendActivity.getDateView(activity).setText(activity.suitDaily.weather.currentTemp + "℃");
			RecommendActivity.getFooterView(activity).setText(activity.suitDaily.currentDate);
			RecommendActivity.getSubtitleView(activity).setText((DateUtils.date2Week(DateUtils.parseDate(activity.suitDaily.currentDate, "yyyy-MM-dd"))).trim());

			// The first successful load creates the adapter and attaches the gallery listeners
			// once. Later loads reuse the adapter and only pass it the new photos, so listeners
			// are never attached twice.
			if(RecommendActivity.getAdapter(activity) == null){
				RecommendActivity.setAdapter(activity, new RemcommendGalleyAdapter3(activity.getApplicationContext(), activity.suitDaily.photos));
				RecommendActivity.getGallery(activity).setAdapter(RecommendActivity.getAdapter(activity));
				RecommendActivity.getGallery(activity).setOnItemClickListener(new CollocationItemClickListener(activity));
				RecommendActivity.getGallery(activity).setOnItemSelectedListener(new GalleryItemSelectedListener(activity));
				RecommendActivity.getGallery(activity).setOnTouchListener(new GalleryTouchListener(this));
			}else{
				RecommendActivity.getAdapter(activity).addAllData(activity.suitDaily.photos);
			}
			// 设置中心显示第一张
			RecommendActivity.getGallery(activity).setSelection(activity.suitDaily.photos.size() * 200);
			// The indicator starts at page 1 of the adapter's data count. Item 0 is cast to
			// Integer, so the adapter must return an Integer there.
			RecommendActivity.getHorizontalView(activity).setPosition(1, RecommendActivity.getAdapter(activity).getDataCount(), (Integer) RecommendActivity.getAdapter(activity).getItem(0));

			activity.getString(R.string.failure_alert_dialog_title);
			RecommendActivity.getTitleView(activity).setText(activity.suitDaily.description);
			Logger.d("test2", "weekCloth.appUrl=" + RecommendActivity.getWeekCloth(activity).appUrl + ";weekCloth.appDesc=" + RecommendActivity.getWeekCloth(activity).appDesc);
			// The app link and description are saved only when non-empty, so a response without
			// them keeps the values saved earlier.
			if(RecommendActivity.getWeekCloth(activity).appUrl != null && !("").equals(RecommendActivity.getWeekCloth(activity).appUrl)){
				AlrinorPreferences.saveAppUrl(activity, RecommendActivity.getWeekCloth(activity).appUrl);
			}
			if(RecommendActivity.getWeekCloth(activity).appDesc != null && !("").equals(RecommendActivity.getWeekCloth(activity).appDesc)){
				AlrinorPreferences.saveAppDescribe(activity, RecommendActivity.getWeekCloth(activity).appDesc);
			}
		} else {
			// This branch runs when a day exists but has no photos; its date and weekday are still
			// shown.
			RecommendActivity.showProgressMessage(activity, "今日暂无搭配推荐\n请选择其它日期");
			RecommendActivity.getSuitsEntry(activity).setVisibility(View.VISIBLE);
			RecommendActivity.getFooterView(activity).setVisibility(View.VISIBLE);
			RecommendActivity.getSubtitleView(activity).setVisibility(View.VISIBLE);
			RecommendActivity.getFooterView(activity).setText(activity.suitDaily.currentDate);
			RecommendActivity.getSubtitleView(activity).setText((DateUtils.date2Week(DateUtils.parseDate(activity.suitDaily.currentDate, "yyyy-MM-dd"))).trim());
		}
	}
	
	/**
	 * Both result paths use this. The stopped drawable stays as the button background.
	 */
	private void hideLoading() {
		loadingAnimation.stop();
		activity.getRightButton().setEnabled(true);
	}

	public void showErr() {
		// The empty WeekCloth from onPreExecute stays on the activity after a failure.
		RecommendActivity.showProgressMessage(activity, "加载失败\n请重试或选择其它地区");
		hideLoading();
	}

}
