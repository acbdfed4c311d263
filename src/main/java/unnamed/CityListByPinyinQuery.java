/*
 * Reads every CITY row ordered by pinyin name and builds a flat list for a sectioned city picker.
 * Before the first city of each initial letter it inserts a SHOW_PY header item whose cityName is
 * that letter in upper case. The list it fills is the one held by the manager's city list, so the
 * returned result and that shared list are the same object.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import alrinor.goodstar.common.LocalStrategy;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.db.impl.CityDBManager;

public class CityListByPinyinQuery implements LocalStrategy.Querys<AlrinorCityData> {
    final CityDBManager dbManager;

    public CityListByPinyinQuery(CityDBManager cityDBManager) {
        dbManager = cityDBManager;
    }

    @Override
    public String getSQL() {
        return "select * from CITY order by pycityname asc";
    }

    @Override
    public String[] getArgs() {
        return null;
    }

    @Override
    public List<AlrinorCityData> doByCursor(Cursor cursor) {
        List<AlrinorCityData> cityNames;
        // Reuses and clears the list already held by the manager, so any earlier result returned
        // from it is emptied too.
        if (CityDBManager.getCityList(dbManager).getCityNames() != null) {
            CityDBManager.getCityList(dbManager).getCityNames().clear();
            cityNames = CityDBManager.getCityList(dbManager).getCityNames();
        } else {
            CityDBManager.getCityList(dbManager).setList(new ArrayList<>());
            cityNames = CityDBManager.getCityList(dbManager).getCityNames();
        }
        AlrinorCityData vcInfo;
        AlrinorCityData pyInfo;
        String pycityname = null;
        String tempPy = null;
        try {
            while (cursor.moveToNext()) {
                vcInfo = new AlrinorCityData();
                // Only the first character of pycityname is kept as the section key. An empty or
                // null pinyin throws, which the catch below stops, and the rows read so far are
                // kept.
                pycityname = cursor.getString(cursor.getColumnIndex("pycityname")).substring(0, 1);
                CityDBManager.readCity(dbManager, cursor, vcInfo);
                // 首字母变化时先插入一个拼音标题项
                if (tempPy == null) {
                    pyInfo = new AlrinorCityData();
                    pyInfo.showType = AlrinorCityData.SHOW_PY;
                    pyInfo.cityName = pycityname.toUpperCase();
                    cityNames.add(pyInfo);
                    tempPy = pycityname;
                }
                // Letters are compared case-insensitively, so 'b' and 'B' rows share one section.
                // For rows beijing, baoding, chengdu the list becomes B, beijing, baoding, C,
                // chengdu.
                if (!tempPy.equalsIgnoreCase(pycityname)) {
                    pyInfo = new AlrinorCityData();
                    pyInfo.showType = AlrinorCityData.SHOW_PY;
                    pyInfo.cityName = pycityname.toUpperCase();
                    cityNames.add(pyInfo);
                }
                // Updated after each row so the next row is compared against this row's letter.
                tempPy = pycityname;
                cityNames.add(vcInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cityNames;
    }
}
