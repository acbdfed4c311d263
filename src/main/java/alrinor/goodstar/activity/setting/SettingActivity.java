/*
 * Settings page whose rows open the city picker, feedback, help, about and share screens or start
 * SettingTask jobs with codes 1 or 2, all routed through one onClick. It also stores the
 * message-update switch in AlrinorPreferences and fills a grid with a SuitTypeAdapter. The city
 * label is set in findView and compared with the saved city on each onResume, so a change made on
 * the city screen shows up, with a toast, on return. clearSdCache deletes the app's image and
 * download folders on the SD path and is reachable through a static method.
 */
package alrinor.goodstar.activity.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.File;

import unnamed.ExitConfirmListener;
import unnamed.SettingTask;
import unnamed.SuitTypeAdapter;

import alrinor.goodstar.R;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.activity.GuideActivity;
import alrinor.goodstar.activity.city.CitySetActivity;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.view.ShareDialog;

/**
 * 设置页面
 */
public class SettingActivity extends BasicActivity implements View.OnClickListener {

	private TextView cityNameView;


	/** 所有服装子类型 */
	private GridView gridView;


	/**
	 * Latest saved city, reloaded on each onResume.
	 */
	private AlrinorCityData currentCity;

	/** 界面上显示的城市名称 */
	private AlrinorCityData displayedCity;
	
	/**
	 * Static entry to the private cache clear, taking the activity as its argument.
	 */
	public static boolean clearSdCacheOf(SettingActivity activity) {
		return activity.clearSdCache();
	}
	
	/**
	 * 立即分享
	 * 推荐
	 */
	private void showShareDialog() {
		ShareDialog d = new ShareDialog(this, ShareDialog.ShareType.ShareApp);
		d.setOwnerActivity(this);
		d.show();
	}

	@Override
	protected void setlayout() {
		this.setContentView(R.layout.setting_act);
		Logger.d("guideTime", System.currentTimeMillis()+";SettingActivity setlayout()");		
	}

	@Override
	protected void findView() {
		findViewById(R.id.my_city_layout).setOnClickListener(this);
		findViewById(R.id.user_feedback_layout).setOnClickListener(this);
		findViewById(R.id.clear_sd_cache_layout).setOnClickListener(this);
		findViewById(R.id.about_alrinor_layout).setOnClickListener(this);
		findViewById(R.id.share_alrinor_layout).setOnClickListener(this);
		findViewById(R.id.help_layout).setOnClickListener(this);
		// A click on this button closes the page (see onClick).
		findViewById(R.id.left_btn).setOnClickListener(this);

		setLeftVisible(true);
		setTitle("功能设置");

		cityNameView = (TextView) findViewById(R.id.city_name_tv);

		findViewById(R.id.update_new_layout).setOnClickListener(this);

		ToggleButton msgUpdateToggleBtn = (ToggleButton) findViewById(R.id.update_msg_switch);
		msgUpdateToggleBtn.setOnClickListener(this);
		msgUpdateToggleBtn.setChecked(AlrinorPreferences.isMsgUpdateOpened(this));

		// gridView
		gridView = (GridView) findViewById(R.id.cloth_list_filter_gv);
		gridView.setAdapter(new SuitTypeAdapter(this, this));

		displayedCity = AlrinorPreferences.getCurrentCity(this);
		cityNameView.setText(getCityDisplayName(displayedCity));

	}

	/**
	 * 获取当前城市的显示名称：showType 为 0 时显示城市名，否则显示地区名
	 * @return
	 */
	protected CharSequence getCityDisplayName(AlrinorCityData currentCity) {
		// Picks cityName for SHOW_CITY and regionName for every other showType.
		return currentCity.showType == AlrinorCityData.SHOW_CITY ? currentCity.cityName : currentCity.regionName;
	}

	@Override
	protected void onResume() {
		super.onResume();
		currentCity = AlrinorPreferences.getCurrentCity(this);
		// displayedCity must already be set by findView; a change updates the label and announces
		// the new name.
		if (isCityChanged()) {
			displayedCity = currentCity;
			CharSequence cityName = getCityDisplayName(displayedCity);
			cityNameView.setText(cityName);
			Toast.makeText(this, "当前城市修改为:" + cityName, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 当前城市是否改变了
	 * @return
	 */
	private boolean isCityChanged() {
		// Starts as changed, so differing showTypes, or a showType that is neither SHOW_CITY nor
		// SHOW_REGION, count as a change.
		boolean changed = true;
		if (displayedCity.showType == currentCity.showType) {
			if (displayedCity.showType == AlrinorCityData.SHOW_CITY) {
				// With the same type only the id that type displays is compared; for example, two
				// SHOW_CITY entries with equal cityId but different regionId count as unchanged.
				if (displayedCity.cityId.equals(currentCity.cityId)) {
					changed = false;
				}
			} else if (displayedCity.showType == AlrinorCityData.SHOW_REGION) {
				if (displayedCity.regionId.equals(currentCity.regionId)) {
					changed = false;
				}
			}
		}
		return changed;
	}


	@Override
	protected void getIntentParams() {
	}

	@Override
	protected void prepareData() {
	}

	@Override
	protected void setPageCode() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.my_city_layout:
			startActivity(new Intent(this, CitySetActivity.class));
			break;
		case R.id.user_feedback_layout:
			startActivity(new Intent(this, UserFeedBackActivity.class));
			break;
		case R.id.clear_sd_cache_layout:
			// Argument 2 clears the cache; the update row's task uses 1.
			new SettingTask(this, 2).execute();
			break;
		case R.id.share_alrinor_layout:
			showShareDialog();
			break;
		case R.id.help_layout:
			Intent intent = new Intent(this, GuideActivity.class);
			// The help row opens GuideActivity with this flag rather than HelpActivity.
			intent.putExtra("help", true);
			startActivity(intent);
			break;
		case R.id.update_new_layout:
			new SettingTask(this, 1).execute();
			break;
		case R.id.about_alrinor_layout:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.update_msg_switch:
			ToggleButton tb = (ToggleButton) v;
			Logger.d("setting", "消息 开关 状态 = " + tb.isChecked());
			// The switch state is saved on each click, and it is the same preference findView
			// loaded.
			AlrinorPreferences.setMsgUpdateState(this, tb.isChecked());
			break;
		default:
			break;
		}

	}

	/**
	 * 清除SD卡缓存
	 * 
	 * @return
	 */
	private boolean clearSdCache() {
		String path = AppUtil.getSDPath();
		boolean success = false;
		// With no SD path the result is false and nothing is deleted.
		if (path != null) {
			// A trailing slash is dropped so the joined paths do not double it: /sdcard/ becomes
			// /sdcard, then /sdcard/alrinor_app/img.
			if (path.endsWith("/")) {
				path = path.substring(0, path.length() - 1);
			}
			boolean imgDelSuccess = deleteRecursively(new File(path + "/alrinor_app/img"));
			boolean downloadDelSuccess = deleteRecursively(new File(path + "/alrinor_app/download"));
			// Both deletions run before the results are combined, so a failure in one does not
			// skip the other.
			success = imgDelSuccess && downloadDelSuccess;

		}
		return success;
	}

	/**
	 * 递归删除所有文件
	 * 
	 * @param file
	 * @return
	 */
	private boolean deleteRecursively(File file) {
		boolean success = false;
		if (null == file) {
			return success;
		}
		// A file that does not exist counts as deleted, so clearing an already empty cache
		// succeeds.
		if (!file.exists()) {
			success = true;
		} else if (file.isDirectory()) {
			File[] files = file.listFiles();
			boolean allFilesDeleted = true;
			// Every child is attempted even after a failure; the directory itself is deleted only
			// if all its children were.
			for (int i = 0; i < files.length; ++i) {
				boolean deleted = deleteRecursively(files[i]);
				if (!deleted) {
					allFilesDeleted = false;
				}
			}
			if (allFilesDeleted) {
				success = file.delete();
			}
		} else {
			success = file.delete();
		}

		return success;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// Id 0 builds the exit confirmation; any other id returns null.
		case 0:
			dialog = new AlertDialog.Builder(this).setTitle("退出").setMessage(
					"确认退出" + getString(R.string.app_name) + "？").setPositiveButton("确认",
					new ExitConfirmListener(this)).setNegativeButton("取消", null).create();
			break;
		default:
			break;
		}

		return dialog;
	}
	
	/**
	 * Packs the html name and title under HelpActivity's keys and starts cls; a null title is sent
	 * as an empty string. The Intent is built from the given activity but started from this one.
	 */
	public void startWebViewAct(String fileName, Activity activity, Class<?> cls, String actTitle) {
		Intent intent = new Intent(activity, cls);
		Bundle bundle = new Bundle();
		// 设置Html文件名
		bundle.putString(HelpActivity.WEBVIEW_HTML_NAME_KEY, fileName);
		bundle.putString(HelpActivity.WEBVIEW_TITLE_KEY, actTitle == null ? "" : actTitle);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
