/*
 * Turns a weather id string into a Chinese description and a drawable resource id, choosing a day
 * or night table from the device's current hour. The static initializer fills both HashMaps once,
 * when the class loads, from the private icon constants, and decodeWeather only reads them
 * afterwards. Both tables hold the same 32 keys, '1' to '32', with identical descriptions. They
 * differ only in ids 1 to 3, which use the n01 to n03 drawables at night; from id 4 on, the night
 * entries reuse the day drawables. An id not in the tables, including null, gives null.
 */
package alrinor.goodstar.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import alrinor.goodstar.R;
import alrinor.goodstar.common.Logger;

/**
 * <pre>
 *  天气工具类；
 * </pre>
 * 
 */
public class WeatherUtil {
	
	/**
	 * 白天天气描述Map;
	 */
	private static final HashMap<String, WeatherInfo> dayWeatherInfos = new HashMap<String, WeatherInfo>();
	
	/**
	 * 夜晚天气描述Map;
	 */
	private static final HashMap<String, WeatherInfo> nightWeatherInfos = new HashMap<String, WeatherInfo>();

	//-----------------------------白天天气图标Id;---------------------------------
	//晴
	private static final int weather_img_day_1 = R.drawable.d01;
	
	//多云
	private static final int weather_img_day_2 = R.drawable.d02;
	
	//阴
	private static final int weather_img_day_3 = R.drawable.d03;
	
	//阵雨
	private static final int weather_img_day_4 = R.drawable.d04;
	
	//雷阵雨
	private static final int weather_img_day_5 = R.drawable.d05;
	
	//雷雨冰雹
	private static final int weather_img_day_6 = R.drawable.d06;
	
	//雨夹雪
	private static final int weather_img_day_7 = R.drawable.d07;
	
	//小雨
	private static final int weather_img_day_8 = R.drawable.d08;
	
	//中雨
	private static final int weather_img_day_9 = R.drawable.d09;
	
	//大雨
	private static final int weather_img_day_10 = R.drawable.d10;
	
	//暴雨
	private static final int weather_img_day_11 = R.drawable.d11;
	
	//大暴雨
	private static final int weather_img_day_12 = R.drawable.d12;
	
	//特大暴雨
	private static final int weather_img_day_13 = R.drawable.d12;
	
	//阵雪
	private static final int weather_img_day_14 = R.drawable.d14;
	
	//小雪
	private static final int weather_img_day_15 = R.drawable.d15;
	
	//中雪
	private static final int weather_img_day_16= R.drawable.d16;
	
	//大雪
	private static final int weather_img_day_17 = R.drawable.d17;
	
	//暴雪
	private static final int weather_img_day_18 = R.drawable.d18;
	
	//雾
	private static final int weather_img_day_19 = R.drawable.d19;
	
	//冻雨
	private static final int weather_img_day_20 = R.drawable.d20;
	
	//沙尘暴
	private static final int weather_img_day_21 = R.drawable.d21;
	
	//小雨
	private static final int weather_img_day_22 = R.drawable.d08;
	
	//中雨
	private static final int weather_img_day_23 = R.drawable.d09;
	
	//大雨
	private static final int weather_img_day_24 = R.drawable.d10;
	
	//暴雨
	private static final int weather_img_day_25 = R.drawable.d11;
	
	//大暴雨
	private static final int weather_img_day_26 = R.drawable.d12;
	
	//小雪
	private static final int weather_img_day_27 = R.drawable.d15;
	
	//中雪
	private static final int weather_img_day_28= R.drawable.d16;
	
	//大雪
	private static final int weather_img_day_29 = R.drawable.d17;
	
	//浮尘
	private static final int weather_img_day_30 = R.drawable.d21;
	
	//扬沙
	private static final int weather_img_day_31 = R.drawable.d21;
	
	//强沙尘暴
	private static final int weather_img_day_32 = R.drawable.d21;
	
	
	//-----------------------------夜晚天气图标Id;---------------------------------
	//晴
	private static final int weather_img_night_1 = R.drawable.n01;
	
	//多云
	private static final int weather_img_night_2 = R.drawable.n02;
	
	//阴
	private static final int weather_img_night_3 = R.drawable.n03;
	
	//阵雨
	private static final int weather_img_night_4 = R.drawable.d04;
	
	//雷阵雨
	private static final int weather_img_night_5 = R.drawable.d05;
	
	//雷雨冰雹
	private static final int weather_img_night_6 = R.drawable.d06;
	
	//雨夹雪
	private static final int weather_img_night_7 = R.drawable.d07;
	
	//小雨
	private static final int weather_img_night_8 = R.drawable.d08;
	
	//中雨
	private static final int weather_img_night_9 = R.drawable.d09;
	
	//大雨
	private static final int weather_img_night_10 = R.drawable.d10;
	
	//暴雨
	private static final int weather_img_night_11 = R.drawable.d11;
	
	//大暴雨
	private static final int weather_img_night_12 = R.drawable.d12;
	
	//特大暴雨
	private static final int weather_img_night_13 = R.drawable.d12;
	
	//阵雪
	private static final int weather_img_night_14 = R.drawable.d14;
	
	//小雪
	private static final int weather_img_night_15 = R.drawable.d15;
	
	//中雪
	private static final int weather_img_night_16= R.drawable.d16;
	
	//大雪
	private static final int weather_img_night_17 = R.drawable.d17;
	
	//暴雪
	private static final int weather_img_night_18 = R.drawable.d18;
	
	//雾
	private static final int weather_img_night_19 = R.drawable.d19;
	
	//冻雨
	private static final int weather_img_night_20 = R.drawable.d20;
	
	//沙尘暴
	private static final int weather_img_night_21 = R.drawable.d21;
	
	//小雨
	private static final int weather_img_night_22 = R.drawable.d08;
	
	//中雨
	private static final int weather_img_night_23 = R.drawable.d09;
	
	//大雨
	private static final int weather_img_night_24 = R.drawable.d10;
	
	//暴雨
	private static final int weather_img_night_25 = R.drawable.d11;
	
	//大暴雨
	private static final int weather_img_night_26 = R.drawable.d12;
	
	//小雪
	private static final int weather_img_night_27 = R.drawable.d15;
	
	//中雪
	private static final int weather_img_night_28= R.drawable.d16;
	
	//大雪
	private static final int weather_img_night_29 = R.drawable.d17;
	
	//浮尘
	private static final int weather_img_night_30 = R.drawable.d21;
	
	//扬沙
	private static final int weather_img_night_31 = R.drawable.d21;
	
	//强沙尘暴
	private static final int weather_img_night_32 = R.drawable.d21;
	
	
	/**
	 * weatherId 与天气描述、天气图标的对应表；
	 */
	static {
		// Keys are plain decimal strings, so a lookup must match exactly: '08' or ' 8' finds
		// nothing. Id 13 keeps its own text 特大暴雨 but shares the d12 icon with id 12.
		dayWeatherInfos.put("1", new WeatherInfo("晴",weather_img_day_1));
		dayWeatherInfos.put("2", new WeatherInfo("多云",weather_img_day_2));
		dayWeatherInfos.put("3", new WeatherInfo("阴",weather_img_day_3));
		dayWeatherInfos.put("4", new WeatherInfo("阵雨",weather_img_day_4));
		dayWeatherInfos.put("5", new WeatherInfo("雷阵雨",weather_img_day_5));
		dayWeatherInfos.put("6", new WeatherInfo("雷雨冰雹",weather_img_day_6));
		dayWeatherInfos.put("7", new WeatherInfo("雨夹雪",weather_img_day_7));
		dayWeatherInfos.put("8", new WeatherInfo("小雨",weather_img_day_8));
		dayWeatherInfos.put("9", new WeatherInfo("中雨",weather_img_day_9));
		dayWeatherInfos.put("10", new WeatherInfo("大雨",weather_img_day_10));
		dayWeatherInfos.put("11", new WeatherInfo("暴雨",weather_img_day_11));
		dayWeatherInfos.put("12", new WeatherInfo("大暴雨",weather_img_day_12));
		dayWeatherInfos.put("13", new WeatherInfo("特大暴雨",weather_img_day_13));
		dayWeatherInfos.put("14", new WeatherInfo("阵雪",weather_img_day_14));
		dayWeatherInfos.put("15", new WeatherInfo("小雪",weather_img_day_15));
		dayWeatherInfos.put("16", new WeatherInfo("中雪",weather_img_day_16));
		dayWeatherInfos.put("17", new WeatherInfo("大雪",weather_img_day_17));
		dayWeatherInfos.put("18", new WeatherInfo("暴雪",weather_img_day_18));
		dayWeatherInfos.put("19", new WeatherInfo("雾",weather_img_day_19));
		dayWeatherInfos.put("20", new WeatherInfo("冻雨",weather_img_day_20));
		dayWeatherInfos.put("21", new WeatherInfo("沙尘暴",weather_img_day_21));
		// Ids 22 to 29 repeat the text and icon of earlier ids; for example 22 gives 小雨 with d08
		// just like 8, and 27 gives 小雪 with d15 like 15.
		dayWeatherInfos.put("22", new WeatherInfo("小雨",weather_img_day_22));
		dayWeatherInfos.put("23", new WeatherInfo("中雨",weather_img_day_23));
		dayWeatherInfos.put("24", new WeatherInfo("大雨",weather_img_day_24));
		dayWeatherInfos.put("25", new WeatherInfo("暴雨",weather_img_day_25));
		dayWeatherInfos.put("26", new WeatherInfo("大暴雨",weather_img_day_26));
		dayWeatherInfos.put("27", new WeatherInfo("小雪",weather_img_day_27));
		dayWeatherInfos.put("28", new WeatherInfo("中雪",weather_img_day_28));
		dayWeatherInfos.put("29", new WeatherInfo("大雪",weather_img_day_29));
		// Ids 30 to 32 carry their own dust descriptions but all show d21, the same icon as 21.
		dayWeatherInfos.put("30", new WeatherInfo("浮尘",weather_img_day_30));
		dayWeatherInfos.put("31", new WeatherInfo("扬沙",weather_img_day_31));
		// Last day entry; the table has no default, so any id beyond 32 simply misses.
		dayWeatherInfos.put("32", new WeatherInfo("强沙尘暴",weather_img_day_32));
		
		// The night table mirrors the day keys and texts; only entries 1 to 3 point at night
		// drawables, so at night a '2' lookup returns 多云 with n02 instead of d02.
		nightWeatherInfos.put("1", new WeatherInfo("晴",weather_img_night_1));
		nightWeatherInfos.put("2", new WeatherInfo("多云",weather_img_night_2));
		nightWeatherInfos.put("3", new WeatherInfo("阴",weather_img_night_3));
		nightWeatherInfos.put("4", new WeatherInfo("阵雨",weather_img_night_4));
		nightWeatherInfos.put("5", new WeatherInfo("雷阵雨",weather_img_night_5));
		nightWeatherInfos.put("6", new WeatherInfo("雷雨冰雹",weather_img_night_6));
		nightWeatherInfos.put("7", new WeatherInfo("雨夹雪",weather_img_night_7));
		nightWeatherInfos.put("8", new WeatherInfo("小雨",weather_img_night_8));
		nightWeatherInfos.put("9", new WeatherInfo("中雨",weather_img_night_9));
		nightWeatherInfos.put("10", new WeatherInfo("大雨",weather_img_night_10));
		nightWeatherInfos.put("11", new WeatherInfo("暴雨",weather_img_night_11));
		nightWeatherInfos.put("12", new WeatherInfo("大暴雨",weather_img_night_12));
		nightWeatherInfos.put("13", new WeatherInfo("特大暴雨",weather_img_night_13));
		nightWeatherInfos.put("14", new WeatherInfo("阵雪",weather_img_night_14));
		nightWeatherInfos.put("15", new WeatherInfo("小雪",weather_img_night_15));
		nightWeatherInfos.put("16", new WeatherInfo("中雪",weather_img_night_16));
		nightWeatherInfos.put("17", new WeatherInfo("大雪",weather_img_night_17));
		nightWeatherInfos.put("18", new WeatherInfo("暴雪",weather_img_night_18));
		nightWeatherInfos.put("19", new WeatherInfo("雾",weather_img_night_19));
		nightWeatherInfos.put("20", new WeatherInfo("冻雨",weather_img_night_20));
		nightWeatherInfos.put("21", new WeatherInfo("沙尘暴",weather_img_night_21));
		nightWeatherInfos.put("22", new WeatherInfo("小雨",weather_img_night_22));
		nightWeatherInfos.put("23", new WeatherInfo("中雨",weather_img_night_23));
		nightWeatherInfos.put("24", new WeatherInfo("大雨",weather_img_night_24));
		nightWeatherInfos.put("25", new WeatherInfo("暴雨",weather_img_night_25));
		nightWeatherInfos.put("26", new WeatherInfo("大暴雨",weather_img_night_26));
		nightWeatherInfos.put("27", new WeatherInfo("小雪",weather_img_night_27));
		nightWeatherInfos.put("28", new WeatherInfo("中雪",weather_img_night_28));
		nightWeatherInfos.put("29", new WeatherInfo("大雪",weather_img_night_29));
		nightWeatherInfos.put("30", new WeatherInfo("浮尘",weather_img_night_30));
		nightWeatherInfos.put("31", new WeatherInfo("扬沙",weather_img_night_31));
		nightWeatherInfos.put("32", new WeatherInfo("强沙尘暴",weather_img_night_32));
	}
	
	
	/**
	 * One lookup result: display text and drawable id. Each instance is stored in a static map and
	 * handed to callers as that same object, so assigning to its public fields changes what every
	 * later decodeWeather call returns for that id.
	 */
	public static class WeatherInfo{
		
		/**
		 * Chinese description shown to the user, such as 晴 for id '1'.
		 */
		public String weatherStr;
		/**
		 * R.drawable id for the icon; several ids share one value, e.g. 21, 30, 31 and 32 all use
		 * d21.
		 */
		public int weatherResourceId;
		
		/**
		 * Stores both values unchanged; the static block passes literal text and one of the icon
		 * constants.
		 */
		public WeatherInfo(String weatherStr, int weatherResourceId) {
			this.weatherStr = weatherStr;
			this.weatherResourceId = weatherResourceId;
		}
	}
	
	/**
	 * 解码天气；
	 * 输入weatherId，返回天气描述和天气图标（7点到17点用白天图标）
	 * @param weatherId
	 * @return
	 */
	public static WeatherInfo decodeWeather(String weatherId) {
		// Pattern HH yields the hour of day from 00 to 23 in the device's default time zone,
		// zero-padded to two digits.
		SimpleDateFormat sdf = new SimpleDateFormat("HH");
		try {
			// Integer.valueOf drops the leading zero, so a time of 07:45 formats as '07' and
			// becomes 7.
			int hour = Integer.valueOf(sdf.format(new Date()));
			// Day covers hours 7 through 17: at 06:59 the hour is 6 and the night table is used,
			// at 17:59 it is 17 and still day, and from 18:00 it is night again.
			if (hour > 6 && hour < 18) {
				// Logs which table was chosen under the tag decodeWeather, which shows where the
				// day/night boundary fell.
				Logger.d("decodeWeather", "day...");
				// Returns the shared map entry, or null when weatherId is not one of the 32 keys.
				return dayWeatherInfos.get(weatherId);
			} else {
				Logger.d("decodeWeather", "night...");
				// Night lookup for hours 0 to 6 and 18 to 23; an unknown id again yields null.
				return nightWeatherInfos.get(weatherId);
			}

		} catch (Exception e) {
			// If anything in the try block throws, the stack trace is printed and the method falls
			// back to the day table instead of failing, so callers still get an entry, or null for
			// an unknown id.
			e.printStackTrace();
			return dayWeatherInfos.get(weatherId);
		}
	}
}
