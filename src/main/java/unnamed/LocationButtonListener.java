/*
 * Drives the location button in the city dialog during a lookup started by
 * CityDialogClickListener. Before the lookup the button is disabled and shows a progress label.
 * Afterwards it is re-enabled. On success it is relabelled with the located city and tagged so the
 * next click switches to it; on failure it shows a toast and resets the label.
 */
package unnamed;

import android.widget.Button;
import android.widget.Toast;

import alrinor.goodstar.R;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.util.LocationTask.LocationTaskListener;

class LocationButtonListener implements LocationTaskListener {
	
	LocationButtonListener(CityDialogClickListener dialogListener,
			Button button, AlrinorCityData data) {
		super();
		this.dialogListener = dialogListener;
		this.button = button;
		this.data = data;
	}

	final CityDialogClickListener dialogListener;
	
	final Button button;
	final AlrinorCityData data;
	
	public void preGetLocation() {
		button.setText("定位中...");
		button.setClickable(false);
	}

	public void postGetLocation(Boolean result) {
		Logger.d(
				"dd",
				"result=" + result + ";pN="
						+ data.provinceName + ";cN="
						+ data.cityName);
		button.setClickable(true);
		if (result) {
			String cN = data.cityName;
			button.setText("使用 定位城市(" + cN + ")");
			button.setTag(new Boolean(true));
			button.setTag(R.id.tag_target_city,
					data.provinceName);
			button.setTag(R.id.tag_target_province, cN);
			// 保存定位的城市，用于后面得到定位城市和当前城市的比较
			AlrinorPreferences.setLocation(dialogListener.activity.getApplicationContext(), data);
		} else {
			Toast.makeText(dialogListener.context, "定位失败...",
					Toast.LENGTH_SHORT).show();
			button.setText("定位城市");
		}
	}

}
