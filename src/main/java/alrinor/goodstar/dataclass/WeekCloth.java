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
	public ArrayList<WeekCloth$Suitdayly> suitdaylies; // 一周的搭配（json结构）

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

	public ArrayList<WeekCloth$Suitdayly> getCloths() {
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
			for (WeekCloth$Suitdayly item : suitdaylies) {
				if (item.photos != null && item.photos.size() > 0
						&& item.weather != null)
					return false;
			}
		} else
			return true;
		return true;
	}
}
