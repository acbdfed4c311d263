/*
 * Adapts a WeekCloth's days to date labels in a gallery. The constructor parses each day's
 * "yyyy-MM-dd" string into a MyDate that holds a month-day label and a weekday label, and flags
 * the day that matches the given current date. Days whose date is null, empty or unparseable are
 * skipped, so positions index dateList, not suitdaylies. getView draws a dot on the selected
 * position and a background on today's entry, and tags each view with its MyDate.
 */
package alrinor.goodstar.activity.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.WeekCloth;
import alrinor.goodstar.dataclass.WeekCloth.Suitdayly;

/**
 * 最新搭配-详情 上部的日期
 */
public class MySelectDateGalleryAdapter extends BaseAdapter {
	private Context mContext;
	/** 布局加载器 */
	private LayoutInflater mInflater;
	/** 日期选择转换格式 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	/**
	 * 所有接收过来的数据
	 */
	private WeekCloth weekCloth;
	/**
	 * 重新 格式化后的日期数据
	 */
	private List<MyDate> dateList;

	/**
	 * 当前选择的index
	 */
	private int currentPosition;

	public MySelectDateGalleryAdapter(Context context, WeekCloth weekCloth,Date currentDate) {
		this.mContext = context;
		this.weekCloth = weekCloth;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		dateList = new ArrayList<MyDate>();
		for (Suitdayly day : weekCloth.suitdaylies) {
			// Null and empty strings are skipped silently. A parse failure is printed and that day
			// is skipped.
			if (day.currentDate != null && !"".equals(day.currentDate)) {
				try {
					Date date = dateFormat.parse(day.currentDate);
					dateList.add(new MyDate(date,currentDate));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Only views created after this call show the new selection dot.
	 */
	public void setCurrentSelectedPosition(int pos) {
		currentPosition = pos;
	}

	/** 日期个数 */
	public int getCount() {
		return dateList.size();
	}

	/** 元素值，通过位置 */
	public Object getItem(int position) {
		// Returns the position number, not the MyDate, which callers read from the view tag
		// instead.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh view is inflated every time and convertView is ignored, so the dot and
		// background only ever need setting and never need clearing.
		View view = mInflater.inflate(R.layout.selectdate_gallery_item, null);
		TextView datedetail = (TextView) view.findViewById(R.id.datedetail);
		TextView today = (TextView) view.findViewById(R.id.datetext);
		ImageView mImage = (ImageView) view.findViewById(R.id.dateimg);

		if (position == currentPosition) {

			mImage.setImageResource(R.drawable.date_point);
		}
		MyDate date = dateList.get(position);
		if (date.isCurrentDay) {
			today.setBackgroundResource(R.drawable.today_bg);
		}
		datedetail.setText(date.getSimpleDate());
		today.setText(date.getWeekDate());
		view.setTag(date);
		return view;
	}

	/**
	 * 
	 * 最新搭配-详情 封装一个时间对象
	 */
	public static class MyDate {

		/**
		 * 本日时间
		 */
		private int day;
		/**
		 * 本月时间
		 */
		private int month;
		/**
		 * 月日显示
		 */
		String simpleDate = "";
		/**
		 * 星期显示
		 */
		String weekDate = "";
		
		/**
		 * True when this date falls on the same calendar day as the date given to the constructor.
		 */
		public Boolean isCurrentDay=false;
		

		public String getSimpleDate() {
			return simpleDate;
		}

		public void setSimpleDate(String simpleDate) {
			this.simpleDate = simpleDate;
		}

		public String getWeekDate() {
			return weekDate;
		}

		public void setWeekDate(String week) {
			this.weekDate = week;
		}

		/**
		 * Compares only the second and third parts with month and day, and the year is ignored.
		 * Example: "abc-5-6" split on "-" matches May 6. A non-numeric part throws
		 * NumberFormatException.
		 */
		public boolean compareWithDateStr(String dateString, String regexp) {
			String[] dates = dateString.split(regexp);
			if (dates.length == 3) {
				int month = Integer.parseInt(dates[1]);
				int day = Integer.parseInt(dates[2]);
				if (month == this.month && day == this.day)
					return true;
			}
			return false;
		}
		
		/**
		 * 初始化本日时间、本月时间和本周时间
		 */
		public MyDate(Date date,Date currentDate) {
			// This calls the static equals(Date, Date) below, not Object.equals, so the time of
			// day is ignored.
			isCurrentDay=equals(date,currentDate);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			
			Calendar calendarNow = Calendar.getInstance();
			calendarNow.setTime(currentDate);

			setDateFields(calendar,calendarNow);
		}

		/**
		 * 判断两个日期是否相同
		 */
		public static boolean equals(Date date1 ,Date date2 )
		{
			// Compares year, month and day of month, and both calendars use the default time zone.
			Calendar calendar1 = Calendar.getInstance();
			Calendar calendar2 = Calendar.getInstance();
			calendar1.setTime(date1);
			calendar2.setTime(date2);
			if(calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
					&& calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
					&& calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH))
			{
				return true;
			}
			else
				return false;
		}	

		private void setDateFields(Calendar calendar ,Calendar calendarNow) {
			// Calendar months count from zero, so this switch turns them into 1 to 12.
			switch (calendar.get(Calendar.MONTH)) {
			case Calendar.JANUARY:
				month = 1;
				break;
			case Calendar.FEBRUARY:
				month = 2;
				break;
			case Calendar.MARCH:
				month = 3;
				break;
			case Calendar.APRIL:
				month = 4;
				break;
			case Calendar.MAY:
				month = 5;
				break;
			case Calendar.JUNE:
				month = 6;
				break;
			case Calendar.JULY:
				month = 7;
				break;
			case Calendar.AUGUST:
				month = 8;
				break;
			case Calendar.SEPTEMBER:
				month = 9;
				break;
			case Calendar.OCTOBER:
				month = 10;
				break;
			case Calendar.NOVEMBER:
				month = 11;
				break;
			case Calendar.DECEMBER:
				month = 12;
				break;
			default:
				break;
			}
			day = calendar.get(Calendar.DAY_OF_MONTH);
			// Example: month 5 and day 6 give "5月6日".
			simpleDate = month + "月" + day + "日";
			
			// Maps Calendar's weekday constants to Chinese short weekday names.
			switch (calendar.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.MONDAY:
				weekDate = "周一";
				break;

			case Calendar.TUESDAY:
				weekDate = "周二";
				break;
			case Calendar.WEDNESDAY:
				weekDate = "周三";
				break;
			case Calendar.THURSDAY:
				weekDate = "周四";
				break;
			case Calendar.FRIDAY:
				weekDate = "周五";
				break;
			case Calendar.SATURDAY:
				weekDate = "周六";
				break;
			case Calendar.SUNDAY:
				weekDate = "周日";
				break;
			default:
				break;
			}

		}
	}
}
