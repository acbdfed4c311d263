/*
 * Loads the collected cities from CITY_COLLECT, newest _id first, into the city list shared
 * through the manager, and returns that same list.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.db.impl.CityDBManager;

public class CollectCityListQuery implements LocalStrategy.Querys<AlrinorCityData> {
    final CityDBManager dbManager;

    public CollectCityListQuery(CityDBManager cityDBManager) {
        dbManager = cityDBManager;
    }

    @Override
    public String getSQL() {
        // Descending _id puts the most recently inserted collection first.
        return "select * from CITY_COLLECT order by _id desc";
    }

    @Override
    public String[] getArgs() {
        return null;
    }

    @Override
    public List<AlrinorCityData> doByCursor(Cursor cursor) {
        List<AlrinorCityData> cityNames;
        // The shared list is cleared and refilled in place, so earlier holders of it see the new
        // contents.
        if (CityDBManager.getCityList(dbManager).getCityNames() != null) {
            CityDBManager.getCityList(dbManager).getCityNames().clear();
            cityNames = CityDBManager.getCityList(dbManager).getCityNames();
        } else {
            CityDBManager.getCityList(dbManager).setList(new ArrayList<AlrinorCityData>());
            cityNames = CityDBManager.getCityList(dbManager).getCityNames();
        }
        try {
            while (cursor.moveToNext()) {
                AlrinorCityData vcInfo = new AlrinorCityData();
                // The manager's readCity fills each new item from the current cursor row.
                CityDBManager.readCity(dbManager, cursor, vcInfo);
                cityNames.add(vcInfo);
            }
        } catch (Exception e) {
            // A failure mid-read is logged, and the rows added so far are still returned.
            e.printStackTrace();
        }
        return cityNames;
    }
}
