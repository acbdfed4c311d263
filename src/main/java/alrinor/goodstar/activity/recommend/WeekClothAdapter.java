/*
 * Feeds a grid with one cell per daily outfit, each showing the weekday, the first outfit photo,
 * the temperature range and the weather. The constructor removes days without photos from the
 * given WeekCloth's suitdaylies list and fixes a cell width from the grid width. Count and items
 * come from weekCloth.getCloths(). getView builds a new cell for each call and sizes the photo
 * from the cell width and a fixed aspect ratio.
 */
package alrinor.goodstar.activity.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import alrinor.goodstar.R;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.WeekCloth;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.util.DateUtils;
import alrinor.goodstar.util.WeatherUtil;
import alrinor.goodstar.view.RecommendRemoteImageView;

/**
 * Adapter for recommend_Page GridView
 */
public class WeekClothAdapter extends BaseAdapter {

	/**
	 * Shared with the caller: the constructor removes entries from its suitdaylies list in place.
	 */
	private WeekCloth weekCloth;

	/**
	 * Holds only the holder of the last cell built; getView overwrites it on every call.
	 */
	private WeekClothAdapter.ViewHolder vh;

	private LayoutInflater inflater;
	private Context context;

	// item width : DIP
	private int itemWidth;
	/**
	 * Fallback cell width used when a third of the grid width rounds down to 0, that is, for
	 * widths under 3.
	 */
	public static int itemWidthDefault = 90;
	public static int itemHeightDefault = 95;
	
	// 图片比例
	public static float imageProportion = 1.6666666f;

	/**
	 * @param weekCloth
	 * @param context
	 * @param gridviewWidth
	 *            : GridView宽度 PX
	 */
	public WeekClothAdapter(WeekCloth weekCloth, Context context, int gridviewWidth) {
		this.weekCloth = weekCloth;
		// Days are collected first and removed afterwards, so the list is not changed while the
		// loop indexes it.
		List<WeekCloth.Suitdayly> selection = new ArrayList<WeekCloth.Suitdayly>();
		for (int i=0; i<weekCloth.suitdaylies.size(); i++) {
			WeekCloth.Suitdayly s = weekCloth.suitdaylies.get(i);
			if (s.photos == null ||s.photos.size()==0) {
				selection.add(s);
			}
		}
		
		this.weekCloth.suitdaylies.removeAll(selection);
		
		this.context = context;
		inflater = LayoutInflater.from(context);
		// item宽度默认是 90 DIP
		itemWidth = gridviewWidth / 3;
		// Example: a width of 480 gives 160; a width of 2 gives 0 and falls back to 90.
		if(0 == itemWidth) {
			itemWidth = itemWidthDefault;
		}
		Logger.d("Test", "itemWidth=" + itemWidth);
	}

	public int getCount() {
		return weekCloth.getCloths().size();
	}

	public Object getItem(int position) {
		return weekCloth.getCloths().get(position);
	}

	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	public View getView(int position, View converView, ViewGroup parent) {

		WeekCloth.Suitdayly data = weekCloth.getCloths().get(position);
		vh = new WeekClothAdapter.ViewHolder();
		// The passed-in view is never reused; a new cell is inflated for each position.
		converView = inflater.inflate(R.layout.recommend_item, null);
		converView.setLayoutParams(new AbsListView.LayoutParams(AppUtil
				.dip2px(context, itemWidth), AppUtil.dip2px(context, itemHeightDefault)));
		// 星期
		vh.weekTv = (TextView) converView.findViewById(R.id.day_tv);
		// 衣服图片
		vh.clothIv = (RecommendRemoteImageView) converView.findViewById(R.id.cloth_iv);
		// 衣服图片宽，高度
		int imageWidth = AppUtil.dip2px(context, itemWidth) / 2;
		// Height is the width times about 5/3; with imageWidth 120, 120 * 1.6666666 = 199.99999,
		// which truncates to 199.
		int imageHeight = (int) (imageWidth * imageProportion);
		Logger.e("Test", "imageWidth=" + imageWidth + ";imageHeight=" + imageHeight);
		vh.clothIv.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageHeight));
		// 气温
		vh.temperatureTv = (TextView) converView.findViewById(R.id.temperature_tv);
		// 天气图标
		vh.weatherIv = (ImageView) converView.findViewById(R.id.weather_iv);
		// 天气文字描述
		vh.weatherValueTv = (TextView) converView.findViewById(R.id.weather_tv);

		converView.setTag(vh);

		/* 设置星期 */
		Date date = DateUtils.parseDate(data.currentDate, "yyyy-MM-dd");
		vh.weekTv.setText(DateUtils.date2Week(date));
		/* 设置衣服大图 */
		vh.clothIv.setImageUrl(data.photos.get(0).suitPhotoId, buildImageParams(data.photos.get(0), 80, 100));
		/* 设置气温 */
		vh.temperatureTv.setText(formatTemperature(data));
		/* 设置天气详情 */
		vh.weatherValueTv.setText(data.weather.value);
		/* 设置天气图标 */
		WeatherUtil.WeatherInfo wInfo = WeatherUtil.decodeWeather(data.weather.weatherCode);
		// A code that decodes to null leaves the weather icon empty.
		if (null != wInfo)
			vh.weatherIv.setImageResource(wInfo.weatherResourceId);
		return converView;
	}

	private String[] buildImageParams(WeekCloth.PhotoInfo info, int width, int height) {
		// The order is url, height, width; the call in getView with 80, 100 yields {photoUrl,
		// "100", "80"}.
		return new String[]{info.photoUrl, ""+height, ""+width};
	}
	
	/**
	 * 格式化气温
	 * 
	 * @return
	 */
	private String formatTemperature(WeekCloth.Suitdayly data) {
		StringBuilder sb = new StringBuilder();
		// With lowest 12 and highest 20 this gives 12°~20°.
		sb.append(data.weather.lowestTemp).append("°").append("~").append(
				data.weather.highestTemp).append("°");
		return sb.toString();
	}

	public static class ViewHolder {

		public TextView weekTv;

		public RecommendRemoteImageView clothIv;

		public TextView temperatureTv;

		public ImageView weatherIv;

		public TextView weatherValueTv;
	}
}
