/*
 * Checks whether a city or region is already in CITY_COLLECT by matching its name and id.
 */
package unnamed;

import android.database.Cursor;

import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.db.impl.CityDBManager;

public class CollectedCityExistsQuery implements LocalStrategy.Query<AlrinorCityData> {
    final CityDBManager dbManager;
    final AlrinorCityData cityData;

    public CollectedCityExistsQuery(CityDBManager cityDBManager, AlrinorCityData cityData) {
        dbManager = cityDBManager;
        this.cityData = cityData;
    }

    @Override
    public String getSQL() {
        return "select * from CITY_COLLECT where cityname=? and num=?";
    }

    @Override
    public String[] getArgs() {
        // A SHOW_CITY item matches on its city name and id, and a SHOW_REGION item on its region
        // name and id, both against the cityname and num columns. Any other show type yields null
        // arguments.
        return cityData.showType == AlrinorCityData.SHOW_CITY ?
                new String[]{cityData.cityName, cityData.cityId} :
                cityData.showType == AlrinorCityData.SHOW_REGION ?
                        new String[]{cityData.regionName, cityData.regionId} :
                        null;
    }

    @Override
    public AlrinorCityData doByCursor(Cursor cursor) {
        // Only presence matters: any row gives an empty AlrinorCityData, and no row gives null.
        return cursor.getCount() > 0 ? new AlrinorCityData() : null;
    }
}
