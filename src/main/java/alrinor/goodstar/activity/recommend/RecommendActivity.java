/*
 * Runs the recommended-suit home screen. setlayout reads the saved city and a seven-day date
 * window from today, and findView wires the header, city bar, entries and image buttons to
 * listener classes. Each onResume compares the city whose data is on screen (shownCity) and the
 * cached suit types with the saved preferences, and reloads through a SuitDataTask only when
 * either differs. City changes come from the city dialog (id 1), the location dialog (id 4),
 * CitySetActivity results and location updates. The public static accessors at the end let those
 * outside listener, handler and task classes read and write this activity's private state.
 */
package alrinor.goodstar.activity.recommend;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AutoScrollThread;
import unnamed.CityChangeListener;
import unnamed.CityDialogClickListener;
import unnamed.CityDialogDismissListener;
import unnamed.ConfirmCityClickListener;
import unnamed.KeepCityClickListener;
import unnamed.DpadRightHandler;
import unnamed.NoMoreMatchClickListener;
import unnamed.OpenCartListener;
import unnamed.OpenCitySetListener;
import unnamed.OpenMessageListener;
import unnamed.OpenMyCollectListener;
import unnamed.OpenSettingListener;
import unnamed.PrepareDataClickListener;
import unnamed.RefreshDataListener;
import unnamed.SuitDataTask;

import alrinor.goodstar.R;
import alrinor.goodstar.Alrinor;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.activity.city.CitySetActivity;
import alrinor.goodstar.activity.subject.FashionSubjectsActivity;
import alrinor.goodstar.common.BasicActivity;
import alrinor.goodstar.common.Logger;
import alrinor.goodstar.dataclass.CityList;
import alrinor.goodstar.dataclass.ShoppingCart;
import alrinor.goodstar.dataclass.SuitTypeData;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.dataclass.WeekCloth;
import alrinor.goodstar.dataclass.WeekCloth.Suitdayly;
import alrinor.goodstar.util.BaiduLocationTask;
import alrinor.goodstar.util.DateUtils;
import alrinor.goodstar.view.LoadingView;
import alrinor.goodstar.view.MatrixImageView;
import alrinor.goodstar.view.MsgImageView;
import alrinor.goodstar.view.RecommendGallery;
import alrinor.goodstar.view.RecommendHorizontalView;

/**
 * 
 * @description 推荐套装首页面
 */
public class RecommendActivity extends BasicActivity implements
		View.OnClickListener {

	public static final String TAG = RecommendActivity.class.getSimpleName();

    /**
     * Message code kept public next to the other constants; nothing in this class sends or reads
     * it.
     */
    public static final int CHANGE_BANNER=1;
	/**
	 * Extra key telling WeekCollocationActivity which day to open; 0 means the first day, today.
	 */
	public static final String KEY_WEEK_DAY = "key_week_day";

	private LinearLayout dialogProgressContainer;
	private ShoppingCart shoppingCart;
	/**
	 * Read and written only through the static accessors, by the gallery's outside touch and
	 * scroll classes.
	 */
	private boolean galleryTouched;
	/**
	 * Both dates are taken once in setlayout and not refreshed, so an activity that stays open
	 * across midnight keeps its old window.
	 */
	private String startDate;
	private String endDate;
	// 当前选择的套装类别
	private String[] suitTypes;
	// 数据更新街道的城市
	private AlrinorCityData shownCity;
	// 当前用户选择的城市
	private AlrinorCityData currentCity;
	// 当前定位的城市
	private AlrinorCityData locatedCity;
	private RecommendGallery gallery;
	private RecommendHorizontalView horizontalView;
	private RemcommendGalleyAdapter3 adapter;
	private TextView titleView;
	private RelativeLayout cityBar;
	private MatrixImageView firstImage;
	private MatrixImageView secondImage;
	private MatrixImageView thirdImage;
	private MatrixImageView fourthImage;
	private MatrixImageView fifthImage;
	private MsgImageView messageIcon;//消息按钮
	private MsgImageView cartIcon;//购物车按钮
	private Button submitButton;

	// 当前城市
	private TextView cityNameView;
	private TextView priceView;
	private TextView dateView;
	private ImageView arrowView;

	private TextView subtitleView;
	private TextView footerView;
	private RelativeLayout suitsEntry;

	private View dialogView;
	private Dialog loadingDialog;
	private WeekCloth weekCloth;

	/**
	 * Private dialog id for the loading dialog; it only has to differ from the city dialog (1) and
	 * the location dialog (4).
	 */
	private final int loadingDialogId = 2002;
	/**
	 * Shared flag that outside code reads through isClosed(); it is true between onPause/onDestroy
	 * and the next onResume.
	 */
	private boolean closed = false;
	private boolean pendingRefresh = false;

	/**
	 * Public field holding the selected day's suit; nothing in this class reads or writes it.
	 */
	public Suitdayly suitDaily = null;

	@Override
	protected void setlayout() {
		this.setContentView(R.layout.activity_recommend);
		// shownCity and currentCity start from the same preference read, so a first onResume with
		// unchanged suit types finds no city change.
		shownCity = AlrinorPreferences.getCurrentCity(this);
		currentCity = AlrinorPreferences.getCurrentCity(this);
		startDate = DateUtils.currentDate();
		endDate = DateUtils.after7days();
		Logger.d("Date", "startDate=" + startDate + ";endDate=" + endDate);
		// When a city must still be chosen, the modal city dialog is shown at once and findView
		// skips automatic location.
		if (isNeedRemindCity()) {
			this.showDialog(1);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// closed is set in onPause() and onDestroy(); each resume clears it and keeps one
		// AutoScrollThread running through startAutoScroll().
		closed = false;
		startAutoScroll();
		// 获取当前选择的城市
		currentCity = AlrinorPreferences.getCurrentCity(this);
		if (isCityChanged()
				|| !SuitTypeData.isTwoSuitTypesSame(RecommendActivity.this,
						suitTypes)) {
			// 获取当前选择的类别
			suitTypes = AlrinorPreferences
					.getCurrentSuitTypes(getApplicationContext());
			// Marks the new city as the one whose data is loaded, so the next resume will not
			// reload again unless the preference changes.
			shownCity = currentCity;
			Logger.d("zcsTest", "RecommendActivity onResume invoked******************");
			prepareData();
		}
		// 更新当前城市名
		if (cityNameView != null) {
			cityNameView.setText(getCityDisplayName(currentCity));
		}
		//刷新购物车数量
		if (shoppingCart == null) {
			shoppingCart = new ShoppingCart();
		}
		// The cart can change in other screens, so its count is read again on each resume, not
		// only in findView.
		cartIcon.setNumber(shoppingCart.getProductCount(getApplicationContext()));
	}

	/**
	 * 当前围藏的城市或地区,和保存的城市或者地区一致？
	 * 
	 * @return boolean:"true"表示不一致，(城市改变了)
	 */
	private boolean isCityChanged() {
		boolean changed = true;

		if (shownCity.showType == currentCity.showType) {
			if (shownCity.showType == AlrinorCityData.SHOW_CITY) {
				if (shownCity.cityId.equals(currentCity.cityId)) {
					changed = false;
				}
			} else if (shownCity.showType == AlrinorCityData.SHOW_REGION) {
				if (shownCity.regionId.equals(currentCity.regionId)) {
					changed = false;
				}
			}
		}

		return changed;
	}

	@Override
	protected void findView() {
		gallery = (RecommendGallery) this.findViewById(R.id.suitGallery);
		horizontalView = (RecommendHorizontalView) findViewById(R.id.horizontalView);

		titleView = (TextView) this.findViewById(R.id.title);
		cityBar = (RelativeLayout) this.findViewById(R.id.cityBar);

		firstImage = ((MatrixImageView) this.findViewById(R.id.i1st));
		secondImage = ((MatrixImageView) this.findViewById(R.id.i2nd));
		thirdImage = ((MatrixImageView) this.findViewById(R.id.i3rd));
		fourthImage = ((MatrixImageView) this.findViewById(R.id.i4th));
		fifthImage = ((MatrixImageView) this.findViewById(R.id.i5th));

		messageIcon = ((MsgImageView) this.findViewById(R.id.messageButton));
		cartIcon = ((MsgImageView) this.findViewById(R.id.cartButton));

		submitButton = (Button) this.findViewById(R.id.submit);

		cityNameView = (TextView) findViewById(R.id.cityNameView);
		priceView = (TextView) findViewById(R.id.priceView);
		dateView = (TextView) findViewById(R.id.dateTimeView);
		arrowView = (ImageView) findViewById(R.id.arrow);

		subtitleView = (TextView) findViewById(R.id.subTitle);
		footerView = (TextView) findViewById(R.id.footer);

		suitsEntry = (RelativeLayout) findViewById(R.id.submitBar);
		suitsEntry.setOnClickListener(this);
		cityBar.setOnClickListener(this);
		findViewById(R.id.subjectsEntry).setOnClickListener(this);
		footerView.setOnClickListener(this);

		// firstImage and secondImage take setOnViewClick from MatrixImageView, while the other
		// three use the plain setOnClickListener.
		firstImage.setOnViewClick(new OpenCitySetListener(this));
		secondImage.setOnViewClick(new NoMoreMatchClickListener(this));
		thirdImage.setOnClickListener(new OpenMyCollectListener(this));
		fourthImage.setOnClickListener(new OpenMessageListener(this));
		fifthImage.setOnClickListener(new OpenCartListener(this));
		// 刷新购物车数量
		if (shoppingCart == null) {
			shoppingCart = new ShoppingCart();
		}
		cartIcon.setNumber(shoppingCart.getProductCount(getApplicationContext()));
		// 定位当前城市
		if (!isNeedRemindCity()) {
			// The same t_city object goes to both the location task and the CityChangeListener, so
			// both work on one shared instance.
			AlrinorCityData t_city = new AlrinorCityData();
			BaiduLocationTask.getCurrentLocation(this, new CityChangeListener(
					this, t_city), t_city);
		}
		// The header's right button reloads the recommendation data.
		this.setRightOnClick(new RefreshDataListener(this));
		suitTypes = AlrinorPreferences
				.getCurrentSuitTypes(getApplicationContext());
		submitButton.setOnClickListener(new OpenSettingListener(this));
	}

	@Override
	protected void getIntentParams() {

	}

	@Override
	protected void setPageCode() {

	}

	/**
	 * 准备数据 正在加载
	 */
	@Override
	public void prepareData() {
		// Each call builds a new SuitDataTask, so every reload gets its own task object.
		prepareData(new SuitDataTask(this));
	}

	/**
	 * 设置组件可见
	 */
	public void visibleContentView() {
		horizontalView.setVisibility(View.VISIBLE);
		priceView.setVisibility(View.VISIBLE);
		dateView.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.VISIBLE);
		subtitleView.setVisibility(View.VISIBLE);
		titleView.setVisibility(View.VISIBLE);
		gallery.setVisibility(View.VISIBLE);
		arrowView.setVisibility(View.VISIBLE);
		suitsEntry.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置组件不可见
	 */

	public void invisibleContentView() {
		horizontalView.setVisibility(View.INVISIBLE);
		priceView.setVisibility(View.INVISIBLE);
		dateView.setVisibility(View.INVISIBLE);
		footerView.setVisibility(View.INVISIBLE);
		subtitleView.setVisibility(View.INVISIBLE);
		titleView.setVisibility(View.INVISIBLE);
		gallery.setVisibility(View.INVISIBLE);
		arrowView.setVisibility(View.INVISIBLE);
		suitsEntry.setVisibility(View.INVISIBLE);
	}

	/**
	 * 取得用于显示的城市或地区名
	 * 
	 * @param t_city
	 * @return 去掉括号部分、最多4个字的名称
	 */
	public CharSequence getCityDisplayName(AlrinorCityData t_city) {
		String result = "";
		if (t_city.showType == AlrinorCityData.SHOW_CITY) {
			result = t_city.cityName;
		} else {
			result = t_city.regionName;
		}
		if (result != null) {
			if (result.indexOf("(") != -1) {// 去掉括号部分
				result = result.substring(0, result.indexOf("("));
			}
			if (result.length() > 4) {// 防止城市名字过长
				result = result.substring(0, 4);
			}
		} else {
			result = "";
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		// Separate checks, so a view matching none does nothing.
		if (v == suitsEntry) {
			// weekCloth goes along as a Serializable extra; it may still be null if no data has
			// been loaded yet.
			Intent intent = new Intent(this, LatelySuitsActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable(LatelySuitsActivity.KEY_DATA_WEEKCLOTH, weekCloth);
			intent.putExtras(bundle);
			startActivity(intent);
		}
		if (v.getId() == R.id.subjectsEntry) {
			startActivity(new Intent(this, FashionSubjectsActivity.class));
		}
		if (v == cityBar) {
			Intent intent = new Intent(this, CitySetActivity.class);
			startActivity(intent);
		}
		if (v == footerView) {// 一周搭配, from today
			Intent intent = new Intent(this, WeekCollocationActivity.class);
			intent.putExtra(LatelySuitsActivity.KEY_DATA_WEEKCLOTH, weekCloth);
			intent.putExtra(KEY_WEEK_DAY, 0);
			startActivity(intent);
		}
	}

	/**
	 * 显示加载框 加载动画
	 */
	public void showDialogProgress() {
		// A new loading view is built on every call; when dialogProgressContainer is null it is
		// built but never shown.
		LinearLayout progressView = new LoadingView(this)
				.addLoadingLinearLayout();
		ImageView loadingImg = (ImageView) progressView
				.findViewById(R.id.loadingImg);
		TextView t_textview = ((TextView) progressView
				.findViewById(R.id.txt_show_message));
		t_textview.setText("加载中");
		if (dialogProgressContainer != null) {
			dialogProgressContainer.addView(progressView);
			dialogProgressContainer.setVisibility(View.VISIBLE);
			loadingImg.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏加载框
	 */
	public void hideDialogProgress() {
		if (dialogProgressContainer != null) {
			// All child views are removed, so any number of earlier showDialogProgress calls are
			// cleared at once.
			dialogProgressContainer.removeAllViews();
			dialogProgressContainer.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 创建对话框
	 * 
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog result = null;
		switch (id) {
		case 1: {
			result = new Dialog(this, R.style.FullHeightDialog);
			result.setContentView(createDialogView(this));
			// What follows the city dialog's dismissal is left to CityDialogDismissListener.
			result.setOnDismissListener(new CityDialogDismissListener(this));
			break;
		}
		case 4:// 位置发生变化时弹出的对话框
			// Precondition: locatedCity must be set through setLocatedCity before showDialog(4),
			// because its cityName is read here.
			result = new AlertDialog.Builder(this)
					.setTitle("位置变化")
					.setMessage(
							"检测到您的位置发生变化，是否设置当前城市为"
									+ locatedCity.cityName + "?")
					.setPositiveButton("现在修改", new ConfirmCityClickListener(this))
					.setNegativeButton("不修改", new KeepCityClickListener(this))
					.create();
			break;
        case loadingDialogId:
            loadingDialog = new Dialog(this,R.style.TransparentDialog);
            // Unlike the city dialog, which onPrepareDialog makes non-cancelable, a touch outside
            // closes the loading dialog.
            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setContentView(dialogView);
            result=loadingDialog;
            break;
		}
		return result;
	}

	/**
	 * 切换城市
	 * 
	 * @param t_city
	 *            切换到的城市
	 * @return true
	 */
	private boolean changeCityTo(AlrinorCityData t_city) {
		saveCity(getApplicationContext(), t_city.provinceName, t_city.cityName);
		currentCity = AlrinorPreferences.getCurrentCity(this);
		shownCity = currentCity;
		cityNameView.setText(getCityDisplayName(currentCity));
		prepareData();
		return true;
	}

	/**
	 * 显示正在加载数据框
	 */
	private void showProgressMessage(String message) {
		// Clicking the shown message runs PrepareDataClickListener, which retries through this
		// activity.
		showProgressMsg(message, new PrepareDataClickListener(this));
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent ev) {
		Logger.w("back", "RecommendActivity dispatchKeyEvent ev.getAction()="
				+ ev.getKeyCode());
		// Back key events return false here without reaching super, so they are not dispatched
		// onward. All other keys take the normal path.
		if (ev.getKeyCode() == KeyEvent.KEYCODE_BACK) {// 屏蔽返回键
			return false;
		}
		return super.dispatchKeyEvent(ev);
	}

	/**
	 * 设置城市选择对话框的按钮
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case 1: {
			// Non-cancelable, so back or an outside touch cannot close the city dialog without a
			// choice.
			dialog.setCancelable(false);
			Button t_btn_altered_city = (Button) dialog
					.findViewById(R.id.location_city_set_button);
			Button t_btn_cancel_alteration = (Button) dialog
					.findViewById(R.id.other_city_set_button);
			Button t_btn_reset_default_city = (Button) dialog
					.findViewById(R.id.now_city_set_button);
			t_btn_reset_default_city.setText("默认城市("
					+ getResources().getString(R.string.default_city) + ")");
			View.OnClickListener t_city_dialog_listener = createDialogListener(
					getApplicationContext(), dialog);
			t_btn_altered_city.setOnClickListener(t_city_dialog_listener);
			t_btn_cancel_alteration.setOnClickListener(t_city_dialog_listener);
			t_btn_reset_default_city.setOnClickListener(t_city_dialog_listener);
			break;
		}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		// Results with request code 44 come from the address selection page; all other codes are
		// ignored.
		case 44:// 地址选择页面的反馈
			if (data != null) {
				AlrinorCityData t_area = (AlrinorCityData) data
						.getSerializableExtra(Alrinor.CITY_NAME);
				// With no data or no city, the city dialog is shown again, so a city is still
				// chosen.
				if (t_area == null) {
					showDialog(1);
				} else {
					CityList t_city_list = new CityList();
					t_city_list.setType(CityList.TYPE_COLLECTED_CTIY);
					t_city_list
							.addCollectCity(getApplicationContext(), t_area);
					// Only the preference is written; because onActivityResult runs before
					// onResume, the following onResume sees the change and reloads.
					AlrinorPreferences.setCurrentCity(this, t_area);
				}
			} else {
				showDialog(1);
			}
			break;
		}
	}

	/**
	 * 创建对话框视图
	 * 
	 */
	private View createDialogView(Context context) {
		// A null context gives a null content view for the dialog.
		if (context == null) {
			return null;
		}
		LayoutInflater t_layout_inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		return t_layout_inflater.inflate(
				R.layout.layout_dialog_city, null);
	}

	/**
	 * 创建监听对话框事件
	 * 
	 */
	private View.OnClickListener createDialogListener(Context c, Dialog dialog) {// 返回城市对话框监听
		return new CityDialogClickListener(this, c, dialog);
	}

	private void saveCity(Context context, String provinceName, String cityName) {// 初始化当前城市
		AlrinorCityData t_area = new AlrinorCityData();
		t_area.provinceName = provinceName;
		t_area.cityName = cityName;
		CityList t_city_list = new CityList();
		// The id is looked up from the names, so the stored city carries a cityId for the
		// comparison in isCityChanged.
		t_area.cityId = t_city_list.findCityId(context, t_area.cityName,
				t_area.provinceName);
		t_city_list.setType(CityList.TYPE_COLLECTED_CTIY);
		t_city_list.addCollectCity(getApplicationContext(), t_area);
		// The success flag is only logged; a failed save is not reported to the caller.
		boolean result = AlrinorPreferences.setCurrentCity(context, t_area);
		Logger.d("dia", "SaveResult=" + result);
	}

	/**
	 * 数据是否需要提醒用户选择地区
	 * 
	 * @return boolean类型,true表示需要,false表示不需要
	 */
	private boolean isNeedRemindCity() {// 强制用户选择城市
		return AlrinorPreferences.isNeedRemindUserSelectCity(this);
	}

	/**
	 * 需要提醒用户选择城市时屏蔽返回
	 */
	@Override
	public void onBackPressed() {
		// While a city must still be chosen, back does nothing.
		if (!isNeedRemindCity()) {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		//刷新消息数量
		if (messageIcon != null) {
			// 0 is passed as the fallback count to getNewMsgNumber.
			int un_read_number = AlrinorPreferences.getNewMsgNumber(getApplicationContext(),0);
			messageIcon.setNumber(un_read_number);
		}
	}

	@Override
	protected void onPause() {
		Logger.d("onPause", "t_closed_flg = true");
		closed = true;
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		Logger.d("onDestroy", "t_closed_flg = true");
		closed = true;
		super.onDestroy();
	}

	/**
	 * Created at field initialisation, so it is bound to this activity instance before any
	 * lifecycle method runs.
	 */
	private Handler handler = new DpadRightHandler(this);

	/**
	 * Current carousel position, read and written only by outside code through getBannerIndex and
	 * setBannerIndex.
	 */
	private int bannerIndex = 0;

	/** The thread that moves the carousel; a new one starts only when the last one has ended. */
	private Thread scrollThread;

	private void startAutoScroll() {
		// Guards against a second scroller when a resume follows a pause before the earlier thread
		// has ended.
		if (scrollThread == null || !scrollThread.isAlive()) {
			scrollThread = new AutoScrollThread(this);
			scrollThread.start();
		}
	}

	// 以下静态方法供外部的监听器和任务类访问私有成员
	public static Handler getHandler(RecommendActivity activity) {
		return activity.handler;
	}

	public static RemcommendGalleyAdapter3 getAdapter(RecommendActivity activity) {
		return activity.adapter;
	}

	public static void setAdapter(RecommendActivity activity, RemcommendGalleyAdapter3 adapter) {
		activity.adapter = adapter;
	}

	public static RecommendGallery getGallery(RecommendActivity activity) {
		return activity.gallery;
	}

	public static RecommendHorizontalView getHorizontalView(RecommendActivity activity) {
		return activity.horizontalView;
	}

	public static ImageView getArrowView(RecommendActivity activity) {
		return activity.arrowView;
	}

	public static TextView getPriceView(RecommendActivity activity) {
		return activity.priceView;
	}

	public static TextView getDateView(RecommendActivity activity) {
		return activity.dateView;
	}

	public static TextView getFooterView(RecommendActivity activity) {
		return activity.footerView;
	}

	public static TextView getSubtitleView(RecommendActivity activity) {
		return activity.subtitleView;
	}

	public static TextView getTitleView(RecommendActivity activity) {
		return activity.titleView;
	}

	public static TextView getCityNameView(RecommendActivity activity) {
		return activity.cityNameView;
	}

	public static RelativeLayout getSuitsEntry(RecommendActivity activity) {
		return activity.suitsEntry;
	}

	public static WeekCloth getWeekCloth(RecommendActivity activity) {
		return activity.weekCloth;
	}

	public static void setWeekCloth(RecommendActivity activity, WeekCloth weekCloth) {
		activity.weekCloth = weekCloth;
	}

	public static AlrinorCityData getCurrentCity(RecommendActivity activity) {
		return activity.currentCity;
	}

	public static void setCurrentCity(RecommendActivity activity, AlrinorCityData city) {
		activity.currentCity = city;
	}

	public static void setShownCity(RecommendActivity activity, AlrinorCityData city) {
		activity.shownCity = city;
	}

	public static AlrinorCityData getLocatedCity(RecommendActivity activity) {
		return activity.locatedCity;
	}

	public static void setLocatedCity(RecommendActivity activity, AlrinorCityData city) {
		activity.locatedCity = city;
	}

	/**
	 * Returns the result of changeCityTo, which is always true.
	 */
	public static boolean changeCity(RecommendActivity activity, AlrinorCityData city) {
		return activity.changeCityTo(city);
	}

	public static void setSuitTypes(RecommendActivity activity, String[] suitTypes) {
		activity.suitTypes = suitTypes;
	}

	public static String getStartDate(RecommendActivity activity) {
		return activity.startDate;
	}

	public static String getEndDate(RecommendActivity activity) {
		return activity.endDate;
	}

	public static int getBannerIndex(RecommendActivity activity) {
		return activity.bannerIndex;
	}

	public static void setBannerIndex(RecommendActivity activity, int bannerIndex) {
		activity.bannerIndex = bannerIndex;
	}

	/**
	 * Outside code such as the scroll thread can check this to see whether the activity is paused
	 * or destroyed.
	 */
	public static boolean isClosed(RecommendActivity activity) {
		return activity.closed;
	}

	public static boolean isGalleryTouched(RecommendActivity activity) {
		return activity.galleryTouched;
	}

	public static void setGalleryTouched(RecommendActivity activity, boolean touched) {
		activity.galleryTouched = touched;
	}

	public static void showProgressMessage(RecommendActivity activity, String message) {
		activity.showProgressMessage(message);
	}

	public static void saveCity(RecommendActivity activity, Context context, String provinceName, String cityName) {
		activity.saveCity(context, provinceName, cityName);
	}
}
