/*
 * Lets the user manage a grid of collected cities. A tap on a city makes it current and returns it
 * to the caller. A long press asks to delete it. The trailing blank cell opens a sliding drawer
 * with linked province, city and area wheels for adding a new city. The title text shows the saved
 * location, and the GPS button starts a fresh location lookup. findView wires the views and fills
 * the wheels, then prepareData hands loading to a CitySetDataTask. The static accessors are how
 * that task and the listeners, which get this activity, read and change its private adapter, list,
 * grid and location.
 */
package alrinor.goodstar.activity.city;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import unnamed.CitySetDataTask;
import unnamed.RemoveCollectCityListener;
import unnamed.CitySetLocationListener;
import unnamed.ObjectWheelAdapter;

import alrinor.goodstar.R;
import alrinor.goodstar.Alrinor;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.CityList;
import alrinor.goodstar.dataclass.CityUtil;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.util.BaiduLocationTask;
import alrinor.goodstar.util.LocationService;

public class CitySetActivity extends BasicActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		OnWheelChangedListener, OnWheelScrollListener {
	private GridView gridView;

	private BaseAdapter adapter;
	private AlertDialog dialog;
	private CityList cityList;
	private TextView currentCityText;
	private Button gpsButton;

	private AlrinorCityData longClickedCity;
	private String dialogMessage;
	/**
	 * Final with a constant initializer, so it can serve as a case label in onCreateDialog and
	 * onPrepareDialog.
	 */
	private final int deleteDialogId = 1002;
	private BaiduLocationTask locationTask;
	/**
	 * Loaded from AlrinorPreferences in initCurrentCityText, passed into the location lookup, and
	 * used as the title tag once a city name is shown.
	 */
	private AlrinorCityData location;

	private WheelView provinceWheel;
	private WheelView cityWheel;
	private WheelView areaWheel;
	/**
	 * Each flag is true while its wheel is being dragged, so onChanged skips reloading the
	 * dependent wheel until onScrollingFinished does it once.
	 */
	private boolean provinceScrolling;
	private boolean cityScrolling;
	private boolean areaScrolling;

	private Button drawerToggleButton;
	private Button addButton;
	private SlidingDrawer drawer;

	/**
	 * Each array is indexed by the current item of its wheel: cities is rebuilt by loadCities and
	 * areas by loadAreas.
	 */
	private Object[] provinces;
	private Object[] cities;
	private Object[] areas;

	private String unlocatedText;

	private String currentCityName = "";

	// 供外部任务和监听器访问
	public static BaseAdapter setCityAdapter(CitySetActivity activity, BaseAdapter adapter) {
		activity.adapter = adapter;
		return adapter;
	}

	public static CityList getCityList(CitySetActivity activity) {
		return activity.cityList;
	}

	public static void showLocatedCity(CitySetActivity activity, String name) {
		activity.setCurrentCityText(name);
	}

	public static BaseAdapter getCityAdapter(CitySetActivity activity) {
		return activity.adapter;
	}

	public static GridView getGridView(CitySetActivity activity) {
		return activity.gridView;
	}

	public static AlrinorCityData getLongClickedCity(CitySetActivity activity) {
		return activity.longClickedCity;
	}

	public static void showLocatingState(CitySetActivity activity) {
		activity.setLocatingState();
	}

	public static AlrinorCityData getLocation(CitySetActivity activity) {
		return activity.location;
	}

	public static void refreshCurrentCityText(CitySetActivity activity) {
		activity.initCurrentCityText();
	}

	@Override
	protected void setlayout() {
		setContentView(R.layout.city_set_index);
	}

	@Override
	protected void findView() {
		setTitle("城市设置");
		setLeftVisible(true);
		gridView = (GridView) findViewById(R.id.city_set_gridView);
		// A transparent selector hides the default press highlight, because CitySetAdapter draws
		// its own selected and normal backgrounds.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setOnItemClickListener(this);
		gridView.setOnItemLongClickListener(this);

		currentCityText = (TextView) this
				.findViewById(R.id.btn_title_current_city);
		gpsButton = (Button) this.findViewById(R.id.btn_gps);
		drawer = (SlidingDrawer) this.findViewById(R.id.city_set_index_drawer);

		currentCityText.setOnClickListener(this);
		gpsButton.setOnClickListener(this);

		// Needs gpsButton and currentCityText to be assigned first, as they are above.
		initCurrentCityText();
		// addCity
		drawerToggleButton = (Button) this
				.findViewById(R.id.city_add_drawer_switch);
		drawerToggleButton.setOnClickListener(this);
		addButton = (Button) this.findViewById(R.id.city_choose_add);
		addButton.setOnClickListener(this);

		drawer = (SlidingDrawer) findViewById(R.id.city_set_index_drawer);
		provinceWheel = (WheelView) findViewById(R.id.city_choose_province);
		cityWheel = (WheelView) findViewById(R.id.city_choose_city);
		areaWheel = (WheelView) findViewById(R.id.city_choose_area);

		provinceWheel.setVisibleItems(5);
		cityWheel.setVisibleItems(5);
		areaWheel.setVisibleItems(5);

		provinces = CityUtil.getProvinces(this);
		ArrayWheelAdapter<Object> provinceAdapter = new ObjectWheelAdapter(
				this, provinces);
		provinceAdapter.setTextSize(18);
		provinceWheel.setViewAdapter(provinceAdapter);
		provinceWheel.addScrollingListener(this);
		provinceWheel.addChangingListener(this);
		// The order matters: provinces are set first, then cities for item 0, then areas for the
		// city wheel's current item, which loadCities has just reset to 0.
		provinceWheel.setCurrentItem(0);
		loadCities(provinceWheel.getCurrentItem());
		loadAreas(cityWheel.getCurrentItem());

		// Created empty here and marked as the collected-city list; getCityList exposes it to
		// outside helpers.
		cityList = new CityList();
		cityList.setType(CityList.TYPE_COLLECTED_CTIY);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void getIntentParams() {

	}

	@Override
	protected void setPageCode() {

	}

	@Override
	public void prepareData() {
		prepareData(new CitySetDataTask(this));
	}

	public boolean onItemLongClick(AdapterView<?> parent, View v,
			int position, long id) {
		// 当前城市不允许删除
		if (position == ((CitySetAdapter) parent.getAdapter())
				.getCurrentCityPosition()) {
			showToastMsg("当前城市不能删除");
			return true;
		}
		// 最后一个位置是空项
		if (position != parent.getCount() - 1) {
			// The cell view's tag is its TextView, and that TextView's tag is the AlrinorCityData
			// set by CitySetAdapter.getView.
			longClickedCity = (AlrinorCityData) ((View) v.getTag()).getTag();
			dialogMessage = getString(R.string.dialog_common_delete_city_confirm);
			if (this.longClickedCity.showType == AlrinorCityData.SHOW_CITY) {
				// The confirm text carries a "(*)" placeholder, filled with the city name for city
				// entries and the region name otherwise.
				dialogMessage = dialogMessage.replace("(*)",
						this.longClickedCity.cityName);
			} else {
				dialogMessage = dialogMessage.replace("(*)",
						this.longClickedCity.regionName);
			}
			// onCreateDialog builds the dialog only on the first call for this id. Later calls
			// reuse it after onPrepareDialog.
			showDialog(deleteDialogId);
		}
		Logger.d("Test", "onItemLongClick position=" + position);
		return true;
	}

	public void onItemClick(AdapterView<?> parent, View v, int position,
			long id) {
		// The trailing blank cell toggles the add drawer instead of picking a city.
		if (position == parent.getCount() - 1) {
			if (drawer != null) {
				drawer.toggle();
			}
		} else {
			AlrinorCityData city = (AlrinorCityData) ((View) v.getTag()).getTag();
			// The screen closes only when setCurrentCity reports success; otherwise it stays open.
			if (AlrinorPreferences.setCurrentCity(this, city)) {
				finishWithCity(city);
			}
			Logger.d("Test", "onItemClick position=" + position);
		}
	}

	/**
	 * Returns the chosen city to the caller under Alrinor.CITY_NAME with RESULT_OK.
	 */
	private void finishWithCity(AlrinorCityData city) {
		Intent it = new Intent();
		it.putExtra(Alrinor.CITY_NAME, city);
		setResult(RESULT_OK, it);
		finish();
	}

	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case deleteDialogId:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.setTitle("删除城市");
			builder.setMessage(dialogMessage);
			builder.setPositiveButton("确定", new RemoveCollectCityListener(this));
			builder.setNegativeButton("取消", null);
			// The dialog is kept in a field so onPrepareDialog can replace its message. Without
			// that, a second deletion would show the first city's name.
			dialog = this.dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			break;
		}
		return dialog;
	}

	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case deleteDialogId:
			this.dialog.setMessage(dialogMessage);
			break;
		}
		super.onPrepareDialog(id, dialog);
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_gps:
			// 判断GPS是否打开
			Logger.d("click", "gpsCityBtn clicked");
			// A lookup starts only when the device location service is on.
			if (LocationService.isLocationServiceOpen(this)) {
				locateCurrentCity();
			} else {
				showToastMsg(getText(R.string.no_location_service).toString());
			}
			break;
		case R.id.btn_title_current_city:
			// The tag is a AlrinorCityData only after a location is known. Otherwise it is the "not
			// set" string, and the user is asked to locate first.
			Object tag = currentCityText.getTag();
			if (tag instanceof AlrinorCityData) {
				AlrinorCityData city = (AlrinorCityData) tag;
				// The located city is made current only if it was not already collected. A
				// duplicate just shows a toast and stays on this screen.
				boolean addSuccess = cityList.addCollectCity(
						getApplicationContext(), city);
				if (addSuccess) {
					city = (AlrinorCityData) tag;
					if (AlrinorPreferences.setCurrentCity(this, city)) {
						finishWithCity(city);
					}
				} else {
					showToastMsg("所选地址已经添加过");
				}
			} else {
				Toast.makeText(this, "请先定位！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.city_choose_add:
			// The area wheel's index into areas stays valid because loadAreas swaps the array and
			// the wheel adapter together and resets the index to 0.
			int currentItem = areaWheel.getCurrentItem();
			AlrinorCityData area = (AlrinorCityData) areas[currentItem];
			boolean res = cityList.addCollectCity(getApplicationContext(),
					area);
			if (res) {
				showToastMsg("添加成功");
				// Reloads the grid so the new city shows; the drawer is closed whether or not the
				// add succeeded.
				prepareData();
			} else {
				showToastMsg("所选地址已经添加过");
			}
			if (drawer != null) {
				drawer.toggle();
			}
			break;

		case R.id.city_add_drawer_switch:
			if (drawer != null) {
				drawer.toggle();
			}
			break;
		default:
			break;
		}
	}

	private void locateCurrentCity() {
		// The current location object goes to the lookup along with a listener bound to this
		// activity.
		locationTask = BaiduLocationTask.getCurrentLocation(
				getApplicationContext(), new CitySetLocationListener(this),
				location);
	}

	// pre 定位处理
	private void setLocatingState() {
		Logger.e("click", "beforeInit");
		// Both the title and the GPS button stop taking clicks until setCurrentCityText turns them
		// back on.
		currentCityText.setText(getString(R.string.location_in_progress));
		currentCityText.setClickable(false);
		gpsButton.setClickable(false);
	}

	// After 定位处理
	private void setCurrentCityText(String name) {
		Logger.e("click", "afterInit");
		currentCityText.setText(name);
		// The title is tagged with the location field. If that is null, a later title tap fails
		// the instanceof check and asks the user to locate first.
		currentCityText.setTag(location);
		currentCityText.setClickable(true);
		gpsButton.setClickable(true);
	}

	// init 定位处理
	private void initCurrentCityText() {
		gpsButton.setEnabled(true);
		currentCityText.setEnabled(true);
		unlocatedText = getText(R.string.location_not_set).toString();
		// A null or empty cityName leaves the "not set" string as the tag, so a title tap asks the
		// user to locate.
		location = AlrinorPreferences.getLocation(this);
		currentCityName = location.cityName;
		if (currentCityName == null || "".equals(currentCityName)) {
			currentCityName = unlocatedText;
			currentCityText.setTag(currentCityName);
		} else {
			currentCityText.setTag(location);
		}
		currentCityText.setText(currentCityName);
	}
	
	/**
	 * Adding is blocked while the province or city wheel moves, because areas does not match the
	 * shown wheels until onScrollingFinished reloads them. Area scrolling does not block it.
	 */
	public void onScrollingStarted(WheelView wheel) {
		if (wheel == provinceWheel) {
			provinceScrolling = true;
			addButton.setEnabled(false);
		}
		if (wheel == cityWheel) {
			cityScrolling = true;
			addButton.setEnabled(false);
		}
		if (wheel == areaWheel) {
			areaScrolling = true;
		}
	}

	public void onScrollingFinished(WheelView wheel) {
		if (wheel == provinceWheel) {
			provinceScrolling = false;
			// When the province wheel stops, cities are reloaded for the new province, then areas
			// for city 0.
			loadCities(provinceWheel.getCurrentItem());
			loadAreas(cityWheel.getCurrentItem());
			addButton.setEnabled(true);
		}
		if (wheel == cityWheel) {
			cityScrolling = false;
			addButton.setEnabled(true);
			loadAreas(cityWheel.getCurrentItem());
		}
		if (wheel == areaWheel) {
			areaScrolling = false;
		}
	}

	/**
	 * A change that happens while a wheel is not being dragged reloads the next wheel at once.
	 * Changes during a drag wait for onScrollingFinished.
	 */
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if (wheel == provinceWheel) {
			if (!provinceScrolling) {
				loadCities(newValue);
			}
		}
		if (wheel == cityWheel) {
			if (!cityScrolling) {
				loadAreas(newValue);
			}
		}
		if (wheel == areaWheel) {
			if (!areaScrolling) {

			}
		}
	}

	/**
	 * Each province element is a CityUtil.Province. The city wheel restarts at its first entry.
	 */
	private void loadCities(int i) {
		// provinces[i] must be a CityUtil.Province; its name selects the cities shown.
		cities = CityUtil.getCities(this,
				((CityUtil.Province) provinces[i]).getName());
		ArrayWheelAdapter<Object> cityAdapter = new ObjectWheelAdapter(this,
				cities);
		cityAdapter.setTextSize(18);
		cityWheel.setViewAdapter(cityAdapter);
		cityWheel.setCurrentItem(0);
		cityWheel.addChangingListener(this);
		cityWheel.addScrollingListener(this);
	}

	private void loadAreas(int i) {
		// Each city element is a AlrinorCityData; areas are looked up by its cityName.
		areas = CityUtil.getAreas(this,
				((AlrinorCityData) cities[i]).cityName);
		ArrayWheelAdapter<Object> areaAdapter = new ObjectWheelAdapter(this,
				areas);
		areaAdapter.setTextSize(18);
		areaWheel.setViewAdapter(areaAdapter);
		areaWheel.setCurrentItem(0);
		areaWheel.addChangingListener(this);
		areaWheel.addScrollingListener(this);
	}
	
	@Override
	public void onBackPressed() {
		// 抽屉打开时先关闭抽屉
		if (drawer.isOpened()) {
			drawer.toggle();
		}else {
			super.onBackPressed();
		}
	}
}
