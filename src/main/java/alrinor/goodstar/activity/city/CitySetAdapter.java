/*
 * Fills the city grid with one cell per collected city plus a trailing blank cell that opens the
 * add drawer. The cell matching the current city, read from preferences when the adapter is built,
 * gets the selected background, and its position is recorded so CitySetActivity can refuse to
 * delete it. Each cell is a LinearLayout whose tag is its TextView, and that TextView's tag is the
 * city data.
 */
package alrinor.goodstar.activity.city;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import alrinor.goodstar.R;
import alrinor.goodstar.Alrinor;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.dataclass.CityList;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.util.StringUtils;

/**
 * @功能 城市设置适配器
 */
public class CitySetAdapter extends BaseAdapter {
	private CityList cityList;  //城市列表对象
	private Context context;  //上下文
	private int padding;  //间隔
	/**
	 * Set by getView when it draws the matching cell and never reset here, so it holds the last
	 * matched position.
	 */
	private int currentCityPosition = -1;  //当前位置

	// Current city
	private int selectedBackground = R.drawable.collect_city_selected_bg;
	// 空背景
	private int emptyBackground = R.drawable.collect_city_none_bg;
	// Normal
	private int normalBackground = R.drawable.collect_city_my_bg;
	private AlrinorCityData currentCity;

	public CitySetAdapter(Context context, CityList cityList) {
		this.context = context;
		this.cityList = cityList;
		// 4dp is converted to pixels once and used as the padding of every cell.
		padding = AppUtil.dip2px(this.context, 4F);
		// Read once here, so a later change to the current city is not picked up by this adapter.
		currentCity = AlrinorPreferences.getCurrentCity(context);
	}

	public int getCount() {
		// One extra cell is added for the blank add slot: 3 cities give 4 cells, with the blank at
		// position 3. A null list gives 0 cells, with no blank cell.
		return cityList.getCityNames() == null ? 0 : cityList.getCityNames().size() + 1;
	}

	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {
		TextView tv;
		//判断view是否为空、避免循环创建、增加性能
		if(view == null) {
			LinearLayout layout = new LinearLayout(context);
			view = layout;
			layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.MATCH_PARENT));
			layout.setPadding(padding, padding, padding, padding);
			layout.setGravity(Gravity.CENTER);

			tv = new TextView(context);
			tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(context.getResources().getColor(R.color.alrinor_textcolor_xml));
			tv.setTextSize(17F);
			tv.setPadding(10, 10, 10, 10);
			tv.setTypeface(Typeface.DEFAULT_BOLD);

			layout.addView(tv);
			// The TextView is kept in the layout's tag so recycled views skip the lookup and the
			// activity can reach the city data.
			layout.setTag(tv);
		} else {
			tv = (TextView) view.getTag();
		}
		//首先判断当前显示城市最后一项为空项
		if (position < getCount() - 1) {
			AlrinorCityData obj = (AlrinorCityData) cityList.getCityNames().get(position);
			String displayName = getDisplayName(obj);
			// Smaller text is used when "(" sits at index 4 or later. For "ABCD(X)", indexOf gives
			// 4, and 4 + 1 > 4 gives 14sp. A name with no "(" gives -1 + 1 = 0, so it keeps 17sp.
			if (displayName.indexOf("(") + 1 > 4) {
				tv.setTextSize(14F);
			} else {
				tv.setTextSize(17F);
			}
			tv.setText(StringUtils.areaNameGenerate(displayName));
			tv.setTag(obj);
			// The background is reset first because a recycled view may still carry the selected
			// background from another city.
			tv.setBackgroundResource(normalBackground);
			// Only entries of the same type as the current city can match, and both the name and
			// the id must be equal.
			if (currentCity.showType == AlrinorCityData.SHOW_CITY) {
				if (obj.showType == AlrinorCityData.SHOW_CITY && obj.cityName.equals(currentCity.cityName) && obj.cityId.equals(currentCity.cityId)) {
					currentCityPosition = position;
					tv.setBackgroundResource(selectedBackground);
				}
			} else {
				if (obj.showType == AlrinorCityData.SHOW_REGION && obj.regionName.equals(currentCity.regionName) && obj.regionId.equals(currentCity.regionId)) {
					currentCityPosition = position;
					tv.setBackgroundResource(selectedBackground);
				}
			}
		} else {
			tv.setText("");
			tv.setBackgroundResource(emptyBackground);
		}
		return view;
	}

	/**
	 * Names starting with an entry of Alrinor.shareCityName get "(province)" appended, for city
	 * entries only. An unknown showType yields "".
	 */
	private String getDisplayName(AlrinorCityData cityData) {
		String name = null;
		int showType = -1;
		if (cityData.showType == AlrinorCityData.SHOW_CITY) {
			name = cityData.cityName;
			showType = AlrinorCityData.SHOW_CITY;
		}
		if (cityData.showType == AlrinorCityData.SHOW_REGION) {
			name = cityData.regionName;
			showType = AlrinorCityData.SHOW_REGION;
		}
		if (name == null) {
			name = "";
		} else {
			if (showType == AlrinorCityData.SHOW_CITY) {
				for (int i = 0; i < Alrinor.shareCityName.length; i++) {
					if (name.startsWith(Alrinor.shareCityName[i])) {
						name +=  "(" + cityData.provinceName + ")";
						break;
					}
				}
			}
		}
		return name;
	}

	/**
	 * Two view types are used, one for city cells and one for the trailing blank cell, matching
	 * getItemViewType.
	 */
	public int getViewTypeCount() {
		return 2;
	}

	public int getItemViewType(int position) {
		return position >= this.getCount() - 1 ? 1 : 0;
	}

	public int getCurrentCityPosition() {
		return currentCityPosition;
	}
}
