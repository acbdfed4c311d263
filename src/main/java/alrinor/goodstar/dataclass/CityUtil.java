/*
 * Static readers over the SQLite city table, reached through DBOpenHelper's readable database.
 * Each method runs one raw query, maps the rows to AlrinorCityData or Province, closes the cursor
 * in finally and returns the rows as an Object[]. Any exception is printed and the rows read so
 * far are still returned, so a failure shows up as a short or empty array.
 */
package alrinor.goodstar.dataclass;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import alrinor.goodstar.common.DBOpenHelper;

public class CityUtil {

	public static Object[] getCities(Context context, String provinceName) {
		SQLiteDatabase db = DBOpenHelper.getDBOpenHelper(context)
				.getReadableDatabase();

		Cursor cursor = null;

		List<AlrinorCityData> cities = new ArrayList<AlrinorCityData>();

		try {
			// Only cityType 0 rows of the given province are read, ordered by num, and num becomes
			// cityId.
			cursor = db
					.rawQuery(
							"select cityname,num  from city where cityType=0 and provinceName=? order by num",
							new String[] { provinceName });

			while (cursor.moveToNext()) {

				AlrinorCityData alrinorCityData = new AlrinorCityData();

				alrinorCityData.showType = 0;

				alrinorCityData.cityName = cursor.getString(cursor
						.getColumnIndex("cityname"));

				alrinorCityData.cityId = cursor.getString(cursor
						.getColumnIndex("num"));

				cities.add(alrinorCityData);

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return cities.toArray();
	}

	public static Object[] getAreas(Context context, String cityName) {
		SQLiteDatabase db = DBOpenHelper.getDBOpenHelper(context)
				.getReadableDatabase();

		Cursor cursor = null;

		List<AlrinorCityData> areas = new ArrayList<AlrinorCityData>();

		try {
			// A null cityName throws here, inside the try, so the result is an empty array.
			boolean flag_sanya = "三亚市".equals(cityName.trim());

			// The name is wrapped in % wildcards, so every city or district row whose name
			// contains it is returned, ordered by num.
			cursor = db
					.rawQuery(
							"select cityname,cityType,num  from city where cityname like ? order by num",
							new String[] { "%" + cityName + "%" });

			while (cursor.moveToNext()) {

				AlrinorCityData alrinorCityData = new AlrinorCityData();

				// cityType picks which fields receive the name and num: 1 fills regionName and
				// regionId, and 0 fills cityName and cityId. Any other value fills neither, but
				// the row is still added.
				alrinorCityData.showType = cursor.getInt(cursor
						.getColumnIndex("cityType"));

				// cityType 1: district, 0: city
				if (alrinorCityData.showType == 1) {

					alrinorCityData.regionName = cursor.getString(cursor
							.getColumnIndex("cityname"));

					alrinorCityData.regionId = cursor.getString(cursor
							.getColumnIndex("num"));

				} else if (alrinorCityData.showType == 0) {
					alrinorCityData.cityId = cursor.getString(cursor
							.getColumnIndex("num"));
					alrinorCityData.cityName = cursor.getString(cursor
							.getColumnIndex("cityname"));
				}

				// When the query is exactly 三亚市 after trimming, the district row named 三亚市(三亚市) is
				// left out of the result.
				if (flag_sanya
						&& alrinorCityData.showType == 1
						&& "三亚市(三亚市)".equals(alrinorCityData.regionName.trim())) {
					continue;
				}

				areas.add(alrinorCityData);

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return areas.toArray();
	}

	public static Object[] getProvinces(Context context) {
		SQLiteDatabase db = DBOpenHelper.getDBOpenHelper(context)
				.getReadableDatabase();
		Cursor cursor = null;

		List<Province> provinces = new ArrayList<Province>();

		try {
			// distinct plus group by yields one row per province, ordered by _id. The empty
			// argument array fits a query that has no placeholders.
			cursor = db
					.rawQuery(
							"select distinct(provinceName)  pName from city  group by (provinceName) order by _id",
							new String[] {});

			while (cursor.moveToNext()) {

				provinces.add(new Province(cursor.getString(cursor
						.getColumnIndex("pName"))));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				try {
					cursor.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return provinces.toArray();
	}

	public static class Province {
		public Province() {
		}

		public Province(String name) {
			this.name = name;
		}

		private String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * Returns the bare name, or null if it was never set, so anything that renders a Province
		 * through toString shows the province name.
		 */
		@Override
		public String toString() {
			return name;
		}
	}

}
