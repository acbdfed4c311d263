/*
 * Formats and parses dates with a new SimpleDateFormat on each call, since that class keeps
 * internal state and must not be shared between threads; all results use the device's default time
 * zone.
 */
package alrinor.goodstar.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server takes them (yyyy-MM-dd) and weekday names.
 */
public class DateUtils {
	private static final String PATTERN = "yyyy-MM-dd";
	private static final String[] WEEK = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	/**
	 * @return the date, null when the text does not fit the pattern
	 */
	public static Date parseDate(String text, String pattern) {
		try {
			// Parsing is lenient, so an out-of-range day rolls into the next month, and text after
			// the matched part is ignored; null text or a null pattern throws and is caught as
			// null.
			return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
		} catch (Exception e) {
			return null;
		}
	}

	public static String currentDate() {
		return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
	}

	public static String after7days() {
		Calendar calendar = Calendar.getInstance();
		// Calendar carries the seven days over month and year ends.
		calendar.add(Calendar.DAY_OF_MONTH, 7);
		return new SimpleDateFormat(PATTERN, Locale.CHINA).format(calendar.getTime());
	}

	/**
	 * @return the weekday name, "" for no date
	 */
	public static String date2Week(Date date) {
		if (date == null) {
			return "";
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Monday, 2, picks index 1, 星期一.
		return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}
}
