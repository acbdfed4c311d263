/*
 * Builds the weekly suit request as two rows. The first row is city id, region id, start date and
 * end date, with the unused id sent as an empty string; the second row is the suit types saved in
 * preferences.
 */
package unnamed;

import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.activity.recommend.RecommendActivity;
import alrinor.goodstar.common.DataClass.NetParams;
import alrinor.goodstar.dataclass.AlrinorCityData;

class SuitNetParams extends NetParams {
	
	final SuitDataTask owner;

	SuitNetParams(SuitDataTask suitDataTask) {
		this.owner=suitDataTask;
	}

	public String[][] getNetParamsForJson() {
		String[][] netParams;
		// Any show type other than SHOW_CITY takes the region branch, sending an empty city id and
		// the region id.
		if (RecommendActivity.getCurrentCity(owner.activity).showType == AlrinorCityData.SHOW_CITY) {
			netParams = new String[][] {
					{ RecommendActivity.getCurrentCity(owner.activity).cityId, "", RecommendActivity.getStartDate(owner.activity), RecommendActivity.getEndDate(owner.activity)},
					AlrinorPreferences.getCurrentSuitTypes(owner.activity.getApplicationContext())
			};
		} else {
			netParams = new String[][] {
					{ "", RecommendActivity.getCurrentCity(owner.activity).regionId, RecommendActivity.getStartDate(owner.activity), RecommendActivity.getEndDate(owner.activity)},
					AlrinorPreferences.getCurrentSuitTypes(owner.activity.getApplicationContext())
			};
		}
		return netParams;
	}

}
