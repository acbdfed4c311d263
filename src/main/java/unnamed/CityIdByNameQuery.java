/*
 * Query object that looks up CITY rows by city and province name and returns one AlrinorCityData
 * per match, with only cityId filled from the num column.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.db.impl.CityDBManager;

public class CityIdByNameQuery implements LocalStrategy.Querys<AlrinorCityData> {
    final CityDBManager dbManager;
    final String cityName;
    final String provinceName;

    public CityIdByNameQuery(CityDBManager cityDBManager, String cityName, String provinceName) {
        dbManager = cityDBManager;
        this.cityName = cityName;
        this.provinceName = provinceName;
    }

    @Override
    public String getSQL() {
        return "select num from CITY where cityname=? and provinceName=?";
    }

    @Override
    public String[] getArgs() {
        // Order must match the placeholders: city name first, then province name.
        return new String[]{cityName, provinceName};
    }

    @Override
    public List<AlrinorCityData> doByCursor(Cursor cursor) {
        List<AlrinorCityData> city = new ArrayList<>();
        // No match gives an empty list, not null.
        while (cursor.moveToNext()) {
            AlrinorCityData cityData = new AlrinorCityData();
            cityData.cityId = cursor.getString(cursor.getColumnIndex("num"));
            city.add(cityData);
        }
        return city;
    }
}
