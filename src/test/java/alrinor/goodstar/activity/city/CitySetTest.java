/*
 * Drives CitySetActivity under Robolectric against the city database copied from the raw resource
 * before each test and against StubServer, which is started once per class. Each test seeds
 * favourites through CityList and AlrinorPreferences. It then opens the activity with open, which
 * polls the grid until it holds the expected number of cells, and acts on the grid, the province
 * wheel, the drawer or the locate button. The checks cover toasts, preferences and the activity
 * result. The locating test puts a coordinate pair in a system property, and clearPosition removes
 * it after every test so a later test never sees it.
 */
package alrinor.goodstar.activity.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.io.File;
import java.util.function.BooleanSupplier;

import kankan.wheel.widget.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import alrinor.goodstar.Alrinor;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.RecommendActivity;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.dataclass.CityList;
import alrinor.goodstar.stub.StubServer;
import alrinor.goodstar.util.FileUtil;

/**
 * Favourite cities over the shipped city table (北京, 上海, 广东, 浙江 and their districts): adding
 * by the wheels, choosing, deleting and locating through the location stand-in and the stand-in
 * geocoder.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySetTest {
	/**
	 * Set in installDatabase before every test; it is used for the database path and for the
	 * preference and CityList calls that seed state.
	 */
	private Context app;

	@BeforeClass
	public static void startServer() {
		StubServer.start();
	}

	/** Installs the shipped database as SplashActivity does. */
	@Before
	public void installDatabase() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Copying the raw resource to the app's database path before every test makes each test
		// start from the same shipped table, whatever earlier tests added.
		File db = app.getDatabasePath("alrinor_service.db");
		// mkdirs makes sure the databases directory exists, and createNewFile only creates the
		// file when it is absent.
		db.getParentFile().mkdirs();
		db.createNewFile();
		FileUtil.copyFile(app.getResources().openRawResource(R.raw.alrinor), db);
	}

	@After
	public void clearPosition() {
		// Without this, the coordinate set in the locating test would reach
		// withNoFixTheLookupFailsInsteadOfWaitingForever, which needs there to be no fix.
		System.clearProperty("baidu.location");
	}

	/**
	 * Polls done, running all due main-looper work between polls and sleeping 20 ms so background
	 * threads can post results. If done is still false after 20 seconds it fails with "timed out",
	 * so a grid that never reaches its count fails instead of hanging.
	 */
	private static void waitUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/**
	 * Fills only province, name and id; every other field keeps its default.
	 */
	private static AlrinorCityData city(String province, String name, String id) {
		AlrinorCityData city = new AlrinorCityData();
		city.provinceName = province;
		city.cityName = name;
		city.cityId = id;
		return city;
	}

	/**
	 * Builds and resumes the activity, then waits until the grid adapter reports exactly cells
	 * items. cells is the number of favourites plus one extra cell: open(1) with none, open(3)
	 * with two. The final idle lets the grid lay out its children so cell and getChildAt can find
	 * them.
	 */
	private CitySetActivity open(int cells) throws InterruptedException {
		CitySetActivity activity = Robolectric.buildActivity(CitySetActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.city_set_gridView);
		waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == cells);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String cell(CitySetActivity activity, int position) {
		GridView grid = (GridView) activity.findViewById(R.id.city_set_gridView);
		// The label is the TextView kept as the child's tag, so the grid must already be laid out
		// for position to have a child.
		return ((TextView) grid.getChildAt(position).getTag()).getText().toString();
	}

	/**
	 * Turns the wheel to the next item as a finger's scroll reports it: started, the item change,
	 * finished. (The stand-in's easing steps on the clock, which a paused test looper holds still.)
	 */
	private static void turnOneUp(CitySetActivity activity, WheelView wheel) {
		activity.onScrollingStarted(wheel);
		// One item on from the first province is 上海, which the add below confirms as 上海市.
		wheel.setCurrentItem(wheel.getCurrentItem() + 1);
		activity.onScrollingFinished(wheel);
	}

	@Test
	public void aCityAddedFromTheWheelsJoinsTheGridOnlyOnce() throws Exception {
		CitySetActivity activity = open(1);
		GridView grid = (GridView) activity.findViewById(R.id.city_set_gridView);
		SlidingDrawer drawer = (SlidingDrawer) activity.findViewById(R.id.city_set_index_drawer);
		// With no favourites the single cell opens the index drawer holding the wheels.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertTrue(drawer.isOpened());
		shadowOf(Looper.getMainLooper()).idle();

		turnOneUp(activity, (WheelView) activity.findViewById(R.id.city_choose_province));
		assertEquals(1, ((WheelView) activity.findViewById(R.id.city_choose_province)).getCurrentItem());
		// The first add toasts success and closes the drawer, and the grid grows to two cells with
		// the new city first.
		activity.findViewById(R.id.city_choose_add).performClick();
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		assertFalse(drawer.isOpened());
		waitUntil(() -> grid.getAdapter().getCount() == 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("上海市", cell(activity, 0));

		// Adding the same selection a second time is refused with the already-added toast.
		activity.findViewById(R.id.city_choose_add).performClick();
		assertEquals("所选地址已经添加过", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void choosingACityMakesItCurrentReturnsItAndHomeLoadsIt() throws Exception {
		// Favourites added in this order show the later one first, so 北京市 is cell 0, 上海市 cell 1,
		// and the extra cell makes three.
		new CityList().addCollectCity(app, city("上海", "上海市", "101020100"));
		new CityList().addCollectCity(app, city("北京", "北京市", "101010100"));
		CitySetActivity activity = open(3);
		GridView grid = (GridView) activity.findViewById(R.id.city_set_gridView);
		assertEquals("北京市", cell(activity, 0));
		// Tapping cell 1 stores 上海市 as the current city and finishes with RESULT_OK, carrying the
		// chosen AlrinorCityData under Alrinor.CITY_NAME.
		grid.performItemClick(grid.getChildAt(1), 1, 1);

		assertEquals("上海市", AlrinorPreferences.getCurrentCity(app).cityName);
		assertEquals("101020100", AlrinorPreferences.getCurrentCityId(app));
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		AlrinorCityData chosen = (AlrinorCityData) shadowOf(activity).getResultIntent()
				.getSerializableExtra(Alrinor.CITY_NAME);
		assertEquals("上海市", chosen.cityName);

		// Clearing the remind flag keeps RecommendActivity from showing its first-use city prompt,
		// so its title load for the stored city can be awaited.
		AlrinorPreferences.setNotNeedRemindUserSelectCity(app);
		ActivityController<RecommendActivity> home = Robolectric.buildActivity(RecommendActivity.class).setup();
		TextView title = (TextView) home.get().findViewById(R.id.title);
		waitUntil(() -> title.getText().toString().startsWith("上海市 "));
		// Pausing ends the home activity's carousel thread before the city label is read.
		home.pause();
		assertEquals("上海市", ((TextView) home.get().findViewById(R.id.cityNameView)).getText().toString());
	}

	@Test
	public void theCurrentCityCannotBeDeletedAnotherCan() throws Exception {
		new CityList().addCollectCity(app, city("上海", "上海市", "101020100"));
		new CityList().addCollectCity(app, city("北京", "北京市", "101010100"));
		// 北京市 is made current, so its cell 0 refuses deletion while 上海市 at cell 1 can be removed.
		AlrinorPreferences.setCurrentCity(app, city("北京", "北京市", "101010100"));
		CitySetActivity activity = open(3);
		GridView grid = (GridView) activity.findViewById(R.id.city_set_gridView);

		// The listener is called directly and must report the long click handled; for the current
		// city it only toasts and opens no dialog.
		assertTrue(grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0));
		assertEquals("当前城市不能删除", ShadowToast.getTextOfLatestToast());
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());

		assertTrue(grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1));
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定删除上海市吗？", shadowOf(confirm).getMessage().toString());
		// Confirming removes 上海市 and leaves 北京市 plus the extra cell; the activity stays open
		// because deleting picks no city.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> grid.getAdapter().getCount() == 2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("北京市", cell(activity, 0));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void locatingShowsTheNearestCityAndTappingItAddsIt() throws Exception {
		// A latitude,longitude pair that the lookup resolves to 上海市, as the wait below expects.
		// With the network provider enabled, the locate button starts a lookup instead of toasting
		// that location is off.
		System.setProperty("baidu.location", "31.2214,121.5447");
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		CitySetActivity activity = open(1);
		TextView located = (TextView) activity.findViewById(R.id.btn_title_current_city);
		assertEquals("未定位", located.getText().toString());

		// The label shows the locating text at once and the city name once the background lookup
		// posts back; the city is also stored as the location preference.
		activity.findViewById(R.id.btn_gps).performClick();
		assertEquals("定位中…", located.getText().toString());
		waitUntil(() -> "上海市".equals(located.getText().toString()));
		assertEquals("上海市", AlrinorPreferences.getLocation(app).cityName);

		// Tapping the located name makes it current with id 101020100 and finishes with RESULT_OK,
		// like a grid choice.
		located.performClick();
		assertEquals("101020100", AlrinorPreferences.getCurrentCityId(app));
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void withNoFixTheLookupFailsInsteadOfWaitingForever() throws Exception {
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		CitySetActivity activity = open(1);
		activity.findViewById(R.id.btn_gps).performClick();
		// the stand-in's fix waits on the main looper, which nothing runs meanwhile
		Thread.sleep(11000);
		// Once the sleep has outlasted the lookup's wait, the lookup ends with the failure toast
		// and stores no location city, so cityName stays null.
		waitUntil(() -> "定位失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(null, AlrinorPreferences.getLocation(app).cityName);
	}

	@Test
	public void withLocationOffTheGpsButtonOnlySaysSo() throws Exception {
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// With both providers off, the locate button toasts that the service is off, tapping the
		// unlocated name asks to locate first, and the locate button stays visible.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		CitySetActivity activity = open(1);
		activity.findViewById(R.id.btn_gps).performClick();
		assertEquals("定位服务未开启", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.btn_title_current_city).performClick();
		assertEquals("请先定位！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_gps).getVisibility());
	}
}
