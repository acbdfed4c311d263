package alrinor.goodstar.dataclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The code and all temperatures are kept as strings; the JSON key currTemp maps to currentTemp.
 */
public class WeekCloth$Weather implements Serializable {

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
