/*
 * Backs city lists and the collected-city favourites. Adding, removing and ID lookups are passed
 * to the CityDBManager that setDefaultLocalStrategy installs, while checkCity searches the
 * in-memory list given to setList.
 */
package alrinor.goodstar.dataclass;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.db.impl.CityDBManager;

public class CityList extends DataClass {

	/**
	 * 查询已收藏城市的type
	 */
	public static final int TYPE_COLLECTED_CTIY = 0;

	/**
	 * 查询所有城市的type
	 */
	public static final int TYPE_ALL_CITY = 1;

	/**
	 * Built once at class load into AlphabetArray as 26 one-letter strings, "A" through "Z".
	 */
	private static String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	public static ArrayList<String> AlphabetArray = new ArrayList<String>();

	static {
		for (int i = 0; i < alphabet.length(); i++) {
			AlphabetArray.add(Character.toString(alphabet.charAt(i)));
		}
	}

	private List<AlrinorCityData> cityNames;

	private int type = TYPE_COLLECTED_CTIY;

	/**
	 * The cast holds only when the local strategy is a CityDBManager, as the default one is.
	 */
	public void removeCollectCity(Context context, AlrinorCityData alrinorCityData) {
		((CityDBManager) this.getLocalStrategy(context))
				.removeCollectCity(alrinorCityData);
	}

	public boolean addCollectCity(Context context, AlrinorCityData alrinorCityData) {
		return ((CityDBManager) this.getLocalStrategy(context))
				.addCollectCity(alrinorCityData);
	}

	public String findCityId(Context context, String cityName,
			String provinceName) {
		return ((CityDBManager) this.getLocalStrategy(context)).findCityId(
				cityName, provinceName);
	}

	public List<AlrinorCityData> getCityNames() {
		return cityNames;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public void setDefaultNetStrategy() {

	}

	@Override
	public void setDefaultLocalStrategy() {
		initDefaultLocalStrategy(new CityDBManager(this));
	}

	@Override
	public void setDefaultParser() {

	}

	@Override
	public boolean copy(DataClass dc) {
		return false;
	}

	public void setList(List<AlrinorCityData> arrayList) {
		this.cityNames = arrayList;
	}
	
	/**
	 * 判断收藏夹中是否已经有了该城市
	 * 
	 * @param cityData
	 * @return
	 */
	public boolean checkCity(AlrinorCityData cityData){
		// cityNames must already be set through setList, or the iterator call fails. Only entries
		// with showType 0 count, and both cityName and provinceName must be equal, so a district
		// row with the same names never matches. A null cityData gives false.
		if(cityData!=null){
			Iterator<AlrinorCityData> iter = cityNames.iterator();
			while(iter.hasNext()){
				AlrinorCityData _cityData = iter.next();
				if(_cityData.showType == 0
						&&_cityData.cityName.equals(cityData.cityName)
						&&_cityData.provinceName.equals(cityData.provinceName)){
					return true;
				}
			}
		}
		return false;
	}

}
