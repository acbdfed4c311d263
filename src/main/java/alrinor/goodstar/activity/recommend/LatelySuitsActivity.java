/*
 * Shows the outfit details for a week of days. The WeekCloth comes from the intent extras, and
 * days without weather or without photos are dropped from it. findView wires the close and arrow
 * buttons, the photo view and a three-item wheel, and fills a date gallery with this activity's
 * day list. Selecting a date is handled by LatelySuitsDateSelectedListener, which works through
 * the static accessors to set the current day, refresh the weather and read the photo sizes.
 * Turning the wheel loads that photo of the current day, and tapping the photo opens
 * CollocationImgActivity with all the suit ids of that day.
 */
package alrinor.goodstar.activity.recommend;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

import unnamed.LatelySuitsDateSelectedListener;

import alrinor.goodstar.R;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.dataclass.WeekCloth;
import alrinor.goodstar.dataclass.WeekCloth.PhotoInfo;
import alrinor.goodstar.dataclass.WeekCloth.Suitdayly;
import alrinor.goodstar.util.ImageFileNameUtil;
import alrinor.goodstar.util.ImageFileNameUtil.ImageFileNameType;
import alrinor.goodstar.util.WeatherUtil;
import alrinor.goodstar.util.WeatherUtil.WeatherInfo;
import alrinor.goodstar.view.FlowTag;
import alrinor.goodstar.view.NoZoomImageView;

/**
 * 最新搭配-详情
 */
public class LatelySuitsActivity extends BasicActivity implements
		View.OnClickListener, OnWheelChangedListener {
	/** 获取WeekCloth  key */
	public static final String KEY_DATA_WEEKCLOTH = "key_data_weekCloth";
	
	private Gallery dateGallery;
	/** 当前选择日的平铺图 显示 */
	private NoZoomImageView imageView;
	/** 当前平铺图引索的滚轴 */
	private WheelView wheelView;
	/** 天气图标 */
	private ImageView weatherIcon;
	/** 天气描述 */
	private TextView weatherText;
	/** 天气温度描述 */
	private TextView temperatureText;
	/** 今日-明日 显示 */
	private TextView dayText;

	/** 所有转过来的数据 */
	private WeekCloth weekCloth;
	/** 当前天数的索引 */
	private int initialPosition = 0;
	/** 当前天数对象 */
	private Suitdayly currentSuitday;
	/** 滚轮中每张图片的高度 */
	private int photoHeight;
	
	private int itemWidth;
	private int itemHeight;
	/** 滚轮中每张图片的宽度 */
	private int photoWidth = 0;

	@Override
	protected void setlayout() {
		setContentView(R.layout.latelysuits_layout);
		// The extras must be present and must hold a WeekCloth under KEY_DATA_WEEKCLOTH, otherwise
		// this throws NullPointerException.
		weekCloth = (WeekCloth) this.getIntent().getExtras()
				.getSerializable(KEY_DATA_WEEKCLOTH);
		// Filters in place, so any code reading weekCloth later sees only the days that were kept.
		weekCloth = filterValidSuitdays(weekCloth);
	}

	/**
	 * 过滤无天气或无平铺图的天数
	 * 
	 * @param weekCloth
	 *            所有转过来的天数对象
	 */
	private WeekCloth filterValidSuitdays(WeekCloth weekCloth) {
		// Matches are collected first and removed in one pass, so the loop never indexes a list
		// that is shrinking. Example: days [A without weather, B, C with an empty photo list]
		// leaves [B].
		List<Suitdayly> removeSuitdayly = new ArrayList<Suitdayly>();
		int len = weekCloth.suitdaylies.size();
		Suitdayly suitdayly;

		for (int i = 0; i < len; i++) {
			suitdayly = weekCloth.suitdaylies.get(i);
			if (suitdayly.weather == null
					|| suitdayly.photos == null
					|| suitdayly.photos.size() == 0)
				removeSuitdayly.add(suitdayly);
		}

		// removeAll matches by equals, so every entry equal to a collected day is removed.
		weekCloth.suitdaylies.removeAll(removeSuitdayly);

		return weekCloth;
	}

	@Override
	protected void findView() {
	    findViewById(R.id.latelysuits_btn_close).setOnClickListener(this);
        findViewById(R.id.latelysuits_iv_btnleft).setOnClickListener(this);
        findViewById(R.id.latelysuits_iv_btnright).setOnClickListener(this);
        
		this.weatherIcon = (ImageView) findViewById(R.id.latelysuits_imageview_weather);
		this.weatherText = (TextView) findViewById(R.id.latelysuits_textview_weather);
		this.temperatureText = (TextView) findViewById(R.id.latelysuits_textview_temperature);
		this.imageView = (NoZoomImageView) findViewById(R.id.latelysuits_imageview_collocation);
		imageView.setOnClickListener(this);
		this.wheelView = (WheelView) findViewById(R.id.latelysuits_wheelview);
		this.wheelView.enableShadow(false);
		this.wheelView.enableDefaultBackground(false);
		this.wheelView.addChangingListener(this);
		// The wheel shows three entries at a time, and its shadow and default background are
		// turned off above.
		this.wheelView.setVisibleItems(3);
	    this.dateGallery = (Gallery) this.findViewById(R.id.latelysuits_gallery_date);
		this.dayText = (TextView) this.findViewById(R.id.latelysuits_textview_day);
		
		// Passing the current time lets the adapter mark whichever day matches today.
		MySelectDateGalleryAdapter adapter = new MySelectDateGalleryAdapter(this, weekCloth, new Date());
		this.dateGallery.setAdapter(adapter);
		//默认当前日期为initialPosition
		dateGallery.setSelection(initialPosition);

		dateGallery
				.setOnItemSelectedListener(new LatelySuitsDateSelectedListener(this));
	}

	/**
	 * 展示天气
	 * 
	 * @param suitdayly
	 *            天数对象(选择的日期)
	 */
	private void showWeather(Suitdayly suitdayly) {
		// Weather is non-null here only because filtering removed the days without it. The code is
		// trimmed before decoding.
		WeatherInfo weatherInfo = WeatherUtil
				.decodeWeather(suitdayly.weather.weatherCode.trim());
		weatherIcon.setImageResource(weatherInfo.weatherResourceId);// 天气图标
		// A server-supplied weather text takes precedence over the decoded default string.
		weatherText
				.setText(suitdayly.weather.value == null ? weatherInfo.weatherStr
						: suitdayly.weather.value);
		// The temperature is written only when both bounds exist, so otherwise the previous day's
		// text stays. Example: 12 and 20 give "12°C ~ 20°C".
		if (suitdayly.weather.lowestTemp != null
				&& suitdayly.weather.highestTemp != null)
			temperatureText.setText(suitdayly.weather.lowestTemp + "°C ~ "
					+ suitdayly.weather.highestTemp + "°C");
	}

	@Override
	protected void getIntentParams() {
	}

	@Override
	protected void setPageCode() {
	}

	@Override
	protected void prepareData() {
	}

	// 事件处理区--------------------------------------------
	@Override
	public void onClick(View v) {
		if (v == null)
			return;

		switch (v.getId()) {
		case R.id.latelysuits_btn_close: {
			this.finish();
			break;
		}
		case R.id.latelysuits_imageview_collocation: {// 跳转搭配图片页
			ArrayList<String> suitIds = new ArrayList<String>();
			// currentSuitday must already be set through setCurrentSuitday, otherwise this throws
			// NullPointerException.
			for (PhotoInfo photo : currentSuitday.photos)
			{
				suitIds.add(photo.suitId);
			}
			Intent intent = new Intent(this, CollocationImgActivity.class);
			
			//传送多个id
			intent.putStringArrayListExtra(CollocationImgActivity.KEY_SUIT_ID_LIST,suitIds);
			//传送当前选中id
			intent.putExtra(CollocationImgActivity.KEY_SUIT_ID,(String)v.getTag());
			this.startActivity(intent);
			break;
		}
		case R.id.latelysuits_iv_btnleft: {// 前一天
			// Sends a left arrow key (null event) to the gallery to select the previous date; the
			// right button does the same for the next.
			dateGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
			break;
		}
		case R.id.latelysuits_iv_btnright: {// 后一天
			dateGallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
			break;
		}
		}
	}

	/*
	 * 滚轴切换事件: 新位置在图片数量范围内时加载对应的平铺图
	 */
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Wheel positions past the last photo are ignored. Example: with 3 photos, position 3 does
		// nothing.
		if (newValue < this.currentSuitday.photos.size()) {
			imageView.setIndex(newValue);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
			// The view size is captured the first time it is non-zero and reused after that. While
			// the view is still unlaid (size 0), the next change tries again.
			if (itemWidth == 0)
				itemWidth = imageView.getWidth();
			if (itemHeight == 0)
				itemHeight = imageView.getHeight();
			PhotoInfo photo = currentSuitday.photos.get(newValue);
			// Both size strings must parse as integers, otherwise NumberFormatException ends the
			// handler.
			int width=Integer.parseInt(photo.photoWidth),height=Integer.parseInt(photo.photoHeight);
			imageView.setTag(photo.suitId);
			FlowTag tag=new FlowTag();
			tag.setHeight(height);
			tag.setWidth(width);
			tag.setSuitPhotoId(photo.suitPhotoId);
			tag.setItemWidth(itemWidth);
			tag.setItemHeight(itemHeight);
			tag.setFileUrl(photo.photoUrl);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The old bitmap is cleared so the previous photo does not stay visible while the new
			// one loads.
			imageView.setImageBitmap(null);
			// The local cache file name comes from suitPhotoId.
			imageView.LoadImage(tag, ImageFileNameUtil.getLocalDiskName(photo.suitPhotoId, ImageFileNameType.LatelySuitsBitImage));
		}
	}

	/**
	 * Returns its argument so the caller can use the assignment inside an expression.
	 */
	public static int  setPhotoWidth(LatelySuitsActivity latelySuitsActivity,int width)
	{
		latelySuitsActivity.photoWidth=width;
		return width;
	}
	
	public static int  getPhotoWidth(LatelySuitsActivity latelySuitsActivity)
	{
		return latelySuitsActivity.photoWidth;
	}
	
	/**
	 * @return the wheelView
	 */
	public static WheelView getWheelView(LatelySuitsActivity latelySuitsActivity) {
		return latelySuitsActivity.wheelView;
	}

	/**
	 * @return the photoHeight
	 */
	public static int getPhotoHeight(LatelySuitsActivity latelySuitsActivity) {
		return latelySuitsActivity.photoHeight;
	}

	/**
	 * @return the currentSuitday
	 */
	public static Suitdayly getCurrentSuitday(LatelySuitsActivity latelySuitsActivity) {
		return latelySuitsActivity.currentSuitday;
	}

	/**
	 * @param currentSuitday the currentSuitday to set
	 */
	public static Suitdayly setCurrentSuitday(LatelySuitsActivity latelySuitsActivity,
			Suitdayly currentSuitday) {
		latelySuitsActivity.currentSuitday = currentSuitday;
		return currentSuitday;
	}

	/**
	 * @return the dayText
	 */
	public static TextView getDayText(LatelySuitsActivity latelySuitsActivity) {
		return latelySuitsActivity.dayText;
	}
	
	public static void refreshWeather(LatelySuitsActivity latelySuitsActivity,Suitdayly suitdayly) {
		latelySuitsActivity.showWeather(suitdayly);
	}
	
	/**
	 * @return the weekCloth
	 */
	public static WeekCloth getWeekCloth(LatelySuitsActivity latelySuitsActivity) {
		return latelySuitsActivity.weekCloth;
	}

	public static int setPhotoHeight(LatelySuitsActivity latelySuitsActivity,int photoHeight) {
		latelySuitsActivity.photoHeight = photoHeight;
		return photoHeight;
	}
}
