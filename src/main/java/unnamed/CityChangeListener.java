/*
 * Receives the result of a location lookup that fills data, then compares the located province and
 * city with the previously saved location. A complete located province and city are saved as the
 * new last location. If the old and new locations are both complete and differ, the activity
 * records the located city and shows dialog id 4.
 */
package unnamed;

import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.activity.recommend.RecommendActivity;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.util.LocationTask.LocationTaskListener;

public class CityChangeListener implements LocationTaskListener {

	final RecommendActivity activity;
	final AlrinorCityData data;
	
	public CityChangeListener(RecommendActivity activity, AlrinorCityData data) {
		super();
		this.activity = activity;
		this.data = data;
	}

	public void preGetLocation() {
		// 什么都不做
	}

	public void postGetLocation(Boolean result) {
		if(result && data != null){
			String pN = data.provinceName;
			String cN = data.cityName;
			// 获取本地保存的城市，判断是否一值，如果一直的话，就不给与提示
			AlrinorCityData vcd = AlrinorPreferences.getLocation(activity);
			String spN = vcd.provinceName;
			String scN = vcd.cityName;
			if(pN != null && cN != null){
				// 保存最后一次定位的城市信息.
				AlrinorPreferences.setLocation(activity, data);
			}
			// 使用后面的逻辑,如果定位的都不成功，就不进行比较
			if(pN != null && cN != null && spN != null && scN != null){
				if(!(pN.equals(spN) && cN.equals(scN))){
					// 定位和上次定位不一直，弹出城市变更
					RecommendActivity.setLocatedCity(activity,data);
					activity.showDialog(4);
				}
			}
		}
	}

}
