/*
 * Reads and edits city records for a CityList. findFromDB runs one of two queries chosen by the
 * list's type, findCityId looks up an id by city and province name, and addCollectCity and
 * removeCollectCity write CITY_COLLECT. Each stored row is either a city or a region, told apart
 * by cityType 0 or 1, and fillCityData maps the shared num and cityname columns onto the matching
 * fields. The static getCityList and readCity let outside code reach the private cityList and
 * fillCityData.
 */
package alrinor.goodstar.db.impl;

import android.database.Cursor;

import java.util.List;

import unnamed.CollectCityListQuery;
import unnamed.CityListByPinyinQuery;
import unnamed.CityIdByNameQuery;
import unnamed.CollectedCityExistsQuery;

import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.dataclass.CityList;
import alrinor.goodstar.dataclass.AlrinorCityData;

public class CityDBManager extends LocalStrategy<CityList, AlrinorCityData> {

	/**
	 * 城市列表
	 */
	private CityList cityList;

	public static CityList getCityList(CityDBManager manager) {
		return manager.cityList;
	}

	/**
	 * Lets callers outside this class fill a AlrinorCityData from the current cursor row through the
	 * private fillCityData.
	 */
	public static void readCity(CityDBManager manager, Cursor cursor, AlrinorCityData temp) {
		manager.fillCityData(cursor, temp);
	}

	public CityDBManager(CityList cityList) {
		super(cityList);
		this.cityList = cityList;
	}

	@Override
	public void saveToDB() {
	}

	@Override
	public void findFromDB() {
		// Type 0 runs CollectCityListQuery and type 1 runs CityListByPinyinQuery; any other value
		// runs neither, and the list allQuery returns is not kept here.
		if (cityList.getType() == 0) {
			allQuery(new CollectCityListQuery(this));
		}

		if (cityList.getType() == 1){
			allQuery(new CityListByPinyinQuery(this));

		}
	}

	/**
	 * 根据市名和省份名称获取城市的id
	 * 
	 * @param cityName
	 * @param provinceName
	 * @return
	 */
	public String findCityId(String cityName, String provinceName) {
		List<AlrinorCityData> cities = allQuery(new CityIdByNameQuery(this, cityName, provinceName));
		// Only the first match is used. Null is returned when the query gives null or no row
		// matches.
		if (cities != null && !cities.isEmpty()) {
			return cities.get(0).cityId;
		}
		return null;
	}

	@Override
	public void deleteFromDB() {

	}

	@Override
	public void updateToDB() {
	}

	/**
	 * 删除收藏的城市
	 * 
	 * @param cityData
	 */
	public void removeCollectCity(AlrinorCityData cityData) {
		Object[] param = null;
		String sql = "delete from CITY_COLLECT where cityname=? and num=?";
		// The placeholders take the city name and id for showType 0 and the region name and id for
		// showType 1, which matches how fillCityData reads rows back.
		if (cityData.showType == 0) {
			param = new Object[] { cityData.cityName, cityData.cityId };
		}
		if (cityData.showType == 1) {
			param = new Object[] { cityData.regionName, cityData.regionId };
		}

		executeSQL(sql, param);
	}

	/**
	 * 收藏当前城市(已经存在的城市不再收藏)
	 * 
	 * @param cityData
	 * @return
	 */
	public boolean addCollectCity(AlrinorCityData cityData) {
		boolean isSuccess = false;
		// A non-null result counts as already collected, so nothing is written and false is
		// returned.
		AlrinorCityData temp = rawQuery(new CollectedCityExistsQuery(this, cityData));

		if (temp == null) {
			String sql = "insert into CITY_COLLECT(cityname,provinceName,cityType,num) values(?,?,?,?)";

			Object[] param = null;
			if (cityData.showType == 0) {
				param = new Object[] { cityData.cityName, cityData.provinceName, cityData.showType,
						cityData.cityId };
			}
			if (cityData.showType == 1) {
				param = new Object[] { cityData.regionName, cityData.provinceName, cityData.showType,
						cityData.regionId };
			}
			executeSQL(sql, param);
			isSuccess = true;
		} else {
			// 当前已经存在
		}
		return isSuccess;
	}

	/**
	 * 填充city数据
	 * 
	 * @param cursor
	 * @param temp
	 */
	private void fillCityData(Cursor cursor, AlrinorCityData temp) {
		int type = cursor.getInt(cursor.getColumnIndex("cityType"));
		String id = cursor.getString(cursor.getColumnIndex("num"));
		String name = cursor.getString(cursor.getColumnIndex("cityname"));
		String provinceName = cursor.getString(cursor.getColumnIndex("provinceName"));

		// Any cityType other than 0 is read as a region: a row with cityType 1 and num "101" sets
		// regionId to "101" and showType to 1.
		if (type == 0) {
			temp.cityId = id;
			temp.cityName = name;
			temp.provinceName = provinceName;
			temp.showType = 0;
		} else {
			temp.regionId = id;
			temp.regionName = name;
			temp.provinceName = provinceName;
			temp.showType = 1;
		}

	}

}
