package alrinor.goodstar.dataclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.HttpRequest;
import alrinor.goodstar.net.impl.WeekClothNetManager;

public class WeekCloth extends DataClass implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName("cityName")
	@Expose
	public String cityName;// 城市名称

	@SerializedName("cityId")
	@Expose
	public String cityId;// 城市id

	@SerializedName("areaName")
	@Expose
	public String areaName;

	@SerializedName("areaId")
	@Expose
	public String areaId;

	@SerializedName("suitDaily")
	@Expose
	public ArrayList<WeekCloth.Suitdayly> suitdaylies; // 一周的搭配（json结构）

	@SerializedName("appUrl")
	@Expose
	public String appUrl;

	@SerializedName("appDesc")
	@Expose
	public String appDesc;

	public WeekCloth() {
	}

	@Override
	public void setDefaultNetStrategy() {
		initDefaultNetStrategy(new HttpRequest(
				new WeekClothNetManager()));
	}

	@Override
	public void setDefaultLocalStrategy() {
	}

	@Override
	public void setDefaultParser() {
	}

	public ArrayList<WeekCloth.Suitdayly> getCloths() {
		return suitdaylies;
	}

	/**
	 * Casts without a type check, so non-WeekCloth input throws ClassCastException and null throws
	 * NullPointerException; the list reference is shared.
	 */
	@Override
	public boolean copy(DataClass dataClass) {
		WeekCloth week = (WeekCloth) dataClass;
		cityName = week.cityName;
		cityId = week.cityId;
		areaName = week.areaName;
		areaId = week.areaId;
		suitdaylies = week.suitdaylies;
		appUrl = week.appUrl;
		appDesc = week.appDesc;

		return true;
	}

	/**
	 * Empty unless at least one day has both a non-empty photo list and weather; a null list and a
	 * list of incomplete days both count as empty.
	 */
	public boolean isEmpty() {
		if (suitdaylies != null) {
			for (WeekCloth.Suitdayly item : suitdaylies) {
				if (item.photos != null && item.photos.size() > 0
						&& item.weather != null)
					return false;
			}
		} else
			return true;
		return true;
	}

	/**
	 * Serializable so it can travel inside a Serializable WeekCloth along with its days.
	 */
	public static class PhotoInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		@Expose
		@SerializedName("suitId")
		public String suitId; // (ID)



		@SerializedName("suitPhotoId")
		@Expose
		public String suitPhotoId;// 搭配图片ID

		@SerializedName("photoUrl")
		@Expose
		public String photoUrl;// 搭配图片URL

		/**
		 * The dimensions arrive as strings in the JSON, so callers must parse them before use.
		 */
		@SerializedName("photoWidth")
		@Expose
		public String photoWidth;

		@SerializedName("photoHeight")
		@Expose
		public String photoHeight;
	}

	public static class Suitdayly implements Serializable {
		private static final long serialVersionUID = 1L;
		@SerializedName("dressDegree")
		@Expose
		public String dressDegree;

		@SerializedName("weather")
		@Expose
		public WeekCloth.Weather weather;

		@SerializedName("currentDate")
		@Expose
		public String currentDate;

		@SerializedName("description")
		@Expose
		public String description;

		/**
		 * The JSON key suitList maps to photos; WeekCloth.isEmpty counts a day only if this list is
		 * non-empty and weather is set.
		 */
		@SerializedName("suitList")
		@Expose
		public ArrayList<WeekCloth.PhotoInfo> photos;

	}

	/**
	 * The code and all temperatures are kept as strings; the JSON key currTemp maps to currentTemp.
	 */
	public static class Weather implements Serializable {

		private static final long serialVersionUID = 1L;
		@SerializedName("weatherCode")
		@Expose
		public String weatherCode;

		@SerializedName("value")
		@Expose
		public String value;

		@SerializedName("highestTemp")
		@Expose
		public String highestTemp;

		@SerializedName("lowestTemp")
		@Expose
		public String lowestTemp;

		@SerializedName("currTemp")
		@Expose
		public String currentTemp;
	}
}
