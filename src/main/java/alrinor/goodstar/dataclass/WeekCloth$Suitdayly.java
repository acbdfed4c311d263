package alrinor.goodstar.dataclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class WeekCloth$Suitdayly implements Serializable {
	private static final long serialVersionUID = 1L;
	@SerializedName("dressDegree")
	@Expose
	public String dressDegree;

	@SerializedName("weather")
	@Expose
	public WeekCloth$Weather weather;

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
	public ArrayList<WeekCloth$PhotoInfo> photos;

}
