/*
 * Tests the home tab RecommendActivity and the screens it opens: city choice, a suit's photos,
 * lately suits and the week's clothes. The home tab loads today's weather and suits for the
 * current city from StubServer on background threads. Each test copies the database, sets or
 * leaves unset the current city with chooseCity, starts the activity with startHome and polls with
 * waitFor, which advances the paused main looper's clock so delayed posts run. StubServer.down
 * makes the server fail; tearDown resets it and pauses the activity. nextStarted takes started
 * intents off the application's queue one per call.
 */
package alrinor.goodstar.activity.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import alrinor.goodstar.AlrinorApplication;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.R;
import alrinor.goodstar.activity.city.CitySetActivity;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.dataclass.WeekCloth;
import alrinor.goodstar.stub.StubServer;
import alrinor.goodstar.util.FileUtil;
import alrinor.goodstar.view.WaterpullScrollView;

/** The home tab (today's suits by city and weather), its city prompt, lately suits and the week's clothes. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
	/**
	 * Controller of the last home activity started, kept so tearDown can pause it; null in tests
	 * that never call startHome.
	 */
	private ActivityController<RecommendActivity> home;

	@BeforeClass
	public static void startServer() {
		StubServer.start();
	}

	/** The shipped database, as the splash copies it. */
	@Before
	public void shippedDatabase() throws Exception {
		// Every test starts from the copied database, whatever earlier tests stored.
		File db = app().getDatabasePath("alrinor_service.db");
		db.getParentFile().mkdirs();
		db.createNewFile();
		FileUtil.copyFile(app().getResources().openRawResource(R.raw.alrinor), db);
	}

	@After
	public void tearDown() {
		// Reset here as well, so a test that fails while the server is down leaves it up for the
		// next test.
		StubServer.down = false;
		if (home != null) {
			home.pause(); // ends the carousel thread
		}
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Stores the city with showType 0 and clears the remind flag, so the activity loads that city
	 * instead of prompting; setCurrentCity must report success.
	 */
	private static void chooseCity(String province, String name, String id) {
		AlrinorCityData city = new AlrinorCityData();
		city.provinceName = province;
		city.cityName = name;
		city.cityId = id;
		city.showType = 0;
		assertTrue(AlrinorPreferences.setCurrentCity(app(), city));
		AlrinorPreferences.setNotNeedRemindUserSelectCity(app());
	}

	/** Runs the main looper (and its clock) until cond holds; loads run on background threads. */
	private static void waitFor(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 20000;
		while (!cond.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// idleFor also moves the looper's clock by 50 ms, unlike idle, so a post delayed 5 s
			// comes due after about 100 rounds; the sleep gives background loads time to post.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private RecommendActivity startHome() {
		// Builds and resumes the home activity and records its controller in home for tearDown.
		home = Robolectric.buildActivity(RecommendActivity.class).setup();
		// Robolectric's paused looper keeps its clock still while it runs a fling's reposts, so an
		// animated carousel step would never end here: the carousel steps without animation.
		((Gallery) home.get().findViewById(R.id.suitGallery)).setAnimationDuration(0);
		return home.get();
	}

	private RecommendActivity homeLoaded() {
		RecommendActivity a = startHome();
		// The title stays empty until a load succeeds, so a non-empty title marks a finished load.
		waitFor(() -> text(a, R.id.title).length() > 0);
		return a;
	}

	/**
	 * Sends a real down and up 50 ms apart at the view's centre, idling after each, for views that
	 * react to touch events rather than to performClick.
	 */
	private static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Intent nextStarted() {
		// Each call removes the next started intent from the queue, so tests must read intents in
		// the order they were started.
		return shadowOf(app()).getNextStartedActivity();
	}

	@Test
	public void homeShowsTodaysWeatherAndSuitsOfTheCurrentCityAndATapOpensTheSuit() {
		chooseCity("北京", "北京市", "101010100");
		RecommendActivity a = homeLoaded();
		assertEquals("北京市", text(a, R.id.cityNameView));
		assertTrue(text(a, R.id.title).startsWith("北京市 "));
		int suits = RecommendActivity.getAdapter(a).getDataCount();
		// The title begins with the city name and ends with the carousel's suit count, e.g. 推荐5套搭配
		// for 5 suits.
		assertTrue(text(a, R.id.title).endsWith("推荐" + suits + "套搭配"));
		assertTrue(text(a, R.id.priceView).startsWith("穿衣指数："));
		// The temperature is a whole number, possibly negative, followed by ℃, and the footer is
		// today's ISO date.
		assertTrue(text(a, R.id.dateTimeView).matches("-?\\d+℃"));
		assertEquals(LocalDate.now().toString(), text(a, R.id.footer));
		assertTrue(text(a, R.id.subTitle).length() > 0);
		assertNotNull(((android.widget.ImageView) a.findViewById(R.id.arrow)).getDrawable());

		Gallery gallery = (Gallery) a.findViewById(R.id.suitGallery);
		int position = gallery.getSelectedItemPosition();
		// The selected position can exceed the suit count, so the started suit is ids.get(position
		// % suits): position 7 with 5 suits opens the suit at index 2. The id list carries all
		// suits.
		gallery.performItemClick(gallery.getSelectedView(), position, gallery.getSelectedItemId());
		Intent suit = nextStarted();
		assertEquals(CollocationImgActivity.class.getName(), suit.getComponent().getClassName());
		ArrayList<String> ids = suit.getStringArrayListExtra("key_suit_id_list");
		assertEquals(suits, ids.size());
		assertEquals(ids.get(position % suits), suit.getStringExtra("key_suit_id"));
		// The city bar opens the city choice; it is read off the queue so the later intent checks
		// start clean.
		a.findViewById(R.id.cityBar).performClick();
		assertEquals(CitySetActivity.class.getName(), nextStarted().getComponent().getClassName());

		chooseCity("上海", "上海市", "101020100");
		// After the current city changes, pausing and resuming makes the home reload for the new
		// city.
		home.pause().resume();
		waitFor(() -> text(a, R.id.title).startsWith("上海市 "));
		assertEquals("上海市", text(a, R.id.cityNameView));
	}

	@Test
	public void carouselMovesOnePhotoEveryFiveSeconds() {
		chooseCity("北京", "北京市", "101010100");
		RecommendActivity a = homeLoaded();
		Gallery gallery = (Gallery) a.findViewById(R.id.suitGallery);
		int first = gallery.getSelectedItemPosition();
		// The selection must move by exactly one step, and not before more than 4 s of wall time
		// have passed.
		long started = System.currentTimeMillis();
		waitFor(() -> gallery.getSelectedItemPosition() != first);
		assertEquals(first + 1, gallery.getSelectedItemPosition());
		assertTrue(System.currentTimeMillis() - started > 4000);
		// the load's text is still the content, not the failure text
		assertTrue(text(a, R.id.title).startsWith("北京市 "));
	}

	@Test
	public void theCarouselKeepsARefilledListAndShowsAnEmptyOneAsNothing() {
		ArrayList<WeekCloth.PhotoInfo> photos = new ArrayList<WeekCloth.PhotoInfo>();
		// The adapter is built on the same list that is then filled and passed to addAllData. The
		// list still holds one item afterwards and the count is 1, not doubled.
		RemcommendGalleyAdapter3 adapter = new RemcommendGalleyAdapter3(app(), photos);
		photos.add(new WeekCloth.PhotoInfo());
		adapter.addAllData(photos);
		assertEquals(1, adapter.getDataCount());
		assertEquals(1, photos.size());

		// Passing an empty list to addAllData leaves a gallery on this adapter with no items.
		adapter.addAllData(new ArrayList<WeekCloth.PhotoInfo>());
		Gallery gallery = new Gallery(app());
		gallery.setAdapter(adapter);
		assertEquals(0, gallery.getCount());
	}

	@Test
	public void aCityWithoutSuitsShowsTheEmptyText() {
		// 拉萨市 has no suits on the server, so the progress text turns to the no-suits message and
		// the title stays empty.
		chooseCity("西藏", "拉萨市", "101140101");
		RecommendActivity a = startHome();
		// The progress text reads 正在载入 while loading, so the wait skips it and stops at the first
		// other text.
		waitFor(() -> text(a, R.id.progress_msg).length() > 0 && !text(a, R.id.progress_msg).equals("正在载入"));
		assertEquals("该地区暂无任何搭配推荐\n请选择其它地区", text(a, R.id.progress_msg));
		assertEquals("", text(a, R.id.title));
	}

	@Test
	public void serverDownShowsTheFailureTextAndATapReloads() {
		chooseCity("北京", "北京市", "101010100");
		// With the server down, the progress text shows the failure message; tapping it once the
		// server is back reloads the same city.
		StubServer.down = true;
		RecommendActivity a = startHome();
		waitFor(() -> text(a, R.id.progress_msg).length() > 0 && !text(a, R.id.progress_msg).equals("正在载入"));
		assertEquals("加载失败\n请重试或选择其它地区", text(a, R.id.progress_msg));
		assertEquals("", text(a, R.id.title));

		StubServer.down = false;
		a.findViewById(R.id.progress_msg).performClick();
		waitFor(() -> text(a, R.id.title).startsWith("北京市 "));
	}

	@Test
	public void firstUseCityPromptsDefaultButtonSetsBeijing() {
		// No city was chosen in this test, so the first-use prompt is showing at start.
		RecommendActivity a = startHome();
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		TextView defaultCity = (TextView) prompt.findViewById(R.id.now_city_set_button);
		assertEquals("默认城市(北京)", defaultCity.getText().toString());
		// The default button sets 北京 with id 101010100, closes the prompt, clears the remind flag
		// and loads that city.
		defaultCity.performClick();
		assertTrue(!prompt.isShowing());
		assertEquals("101010100", AlrinorPreferences.getCurrentCity(app()).cityId);
		waitFor(() -> text(a, R.id.title).startsWith("北京市 "));
		assertTrue(!AlrinorPreferences.isNeedRemindUserSelectCity(app()));
		assertEquals("北京市", text(a, R.id.cityNameView));
	}

	@Test
	public void firstUseCityPromptsOtherCityOpensTheCityChoice() {
		startHome();
		Dialog prompt = ShadowDialog.getLatestDialog();
		prompt.findViewById(R.id.other_city_set_button).performClick();
		Intent choice = nextStarted();
		assertEquals("alrinor.goodstar.activity.city.CitySetActivity", choice.getComponent().getClassName());
		// The city choice is started for a result with request code 44.
		assertEquals(44, shadowOf(home.get()).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void movedToAnotherCityPromptsAndNowChangeSwitchesToIt() {
		// Current city and stored location are both 上海, yet after the load a dialog reports a
		// move, and its positive button switches the current city to 北京市 with id 101010100.
		chooseCity("上海", "上海市", "101020100");
		AlrinorCityData before = new AlrinorCityData();
		before.provinceName = "上海";
		before.cityName = "上海市";
		before.cityId = "101020100";
		AlrinorPreferences.setLocation(app(), before);
		RecommendActivity a = homeLoaded();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
		AlertDialog moved = (AlertDialog) ShadowDialog.getLatestDialog();
		moved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> text(a, R.id.title).startsWith("北京市 "));
		assertEquals("101010100", AlrinorPreferences.getCurrentCity(app()).cityId);
		assertEquals("北京市", text(a, R.id.cityNameView));
	}

	@Test
	public void latelySuitsShowEachDaysWeatherAndOpenTheBigPhotosSuit() {
		chooseCity("北京", "北京市", "101010100");
		RecommendActivity a = homeLoaded();
		// i2nd reacts to touch, so it is tapped with real events; it starts LatelySuitsActivity
		// carrying the loaded WeekCloth.
		tap(a.findViewById(R.id.i2nd));
		Intent lately = nextStarted();
		assertEquals(LatelySuitsActivity.class.getName(), lately.getComponent().getClassName());
		WeekCloth week = (WeekCloth) lately.getSerializableExtra(LatelySuitsActivity.KEY_DATA_WEEKCLOTH);

		LatelySuitsActivity l = Robolectric.buildActivity(LatelySuitsActivity.class, lately).setup().get();
		waitFor(() -> text(l, R.id.latelysuits_textview_weather).length() > 0);
		// Day 0 of the week is labelled 今天 and shows its own weather value.
		WeekCloth.Suitdayly today = week.suitdaylies.get(0);
		assertEquals("今天", text(l, R.id.latelysuits_textview_day));
		assertEquals(today.weather.value, text(l, R.id.latelysuits_textview_weather));

		Gallery dates = (Gallery) l.findViewById(R.id.latelysuits_gallery_date);
		// Selecting day 1 changes the temperature to that day's lowest and highest and hides the
		// day label.
		dates.setSelection(1, false);
		WeekCloth.Suitdayly tomorrow = week.suitdaylies.get(1);
		waitFor(() -> text(l, R.id.latelysuits_textview_temperature)
				.equals(tomorrow.weather.lowestTemp + "°C ~ " + tomorrow.weather.highestTemp + "°C"));
		assertEquals(tomorrow.weather.value, text(l, R.id.latelysuits_textview_weather));
		assertEquals(View.INVISIBLE, l.findViewById(R.id.latelysuits_textview_day).getVisibility());

		// With no animation, the arrow buttons' moves settle: left returns to day 0 and right
		// moves on to day 1.
		dates.setAnimationDuration(0);
		l.findViewById(R.id.latelysuits_iv_btnleft).performClick();
		waitFor(() -> dates.getSelectedItemPosition() == 0);
		assertEquals("今天", text(l, R.id.latelysuits_textview_day));
		l.findViewById(R.id.latelysuits_iv_btnright).performClick();
		waitFor(() -> dates.getSelectedItemPosition() == 1);
		assertEquals(View.INVISIBLE, l.findViewById(R.id.latelysuits_textview_day).getVisibility());

		// The big photo opens CollocationImgActivity on the selected day's first suit, with that
		// day's suits as the list.
		l.findViewById(R.id.latelysuits_imageview_collocation).performClick();
		Intent suit = nextStarted();
		assertEquals(CollocationImgActivity.class.getName(), suit.getComponent().getClassName());
		assertEquals(tomorrow.photos.get(0).suitId, suit.getStringExtra("key_suit_id"));
		assertEquals(tomorrow.photos.size(), suit.getStringArrayListExtra("key_suit_id_list").size());
	}

	@Test
	public void weekClothesShowTheDaysAndADayOpensItsWaterfall() {
		chooseCity("北京", "北京市", "101010100");
		RecommendActivity a = homeLoaded();
		// The footer opens WeekCollocationActivity with the WeekCloth under the same extra key
		// that LatelySuitsActivity uses.
		a.findViewById(R.id.footer).performClick();
		Intent weekIntent = nextStarted();
		assertEquals(WeekCollocationActivity.class.getName(), weekIntent.getComponent().getClassName());
		WeekCloth week = (WeekCloth) weekIntent.getSerializableExtra(LatelySuitsActivity.KEY_DATA_WEEKCLOTH);

		WeekCollocationActivity w = Robolectric.buildActivity(WeekCollocationActivity.class, weekIntent).setup().get();
		// The week screen starts on day 0: its title begins with today's date and the waterfall
		// holds that day's photos.
		assertTrue(text(w, R.id.week_title).startsWith(LocalDate.now().toString()));
		assertEquals(week.suitdaylies.get(0).photos.size(), photosIn(w));

		w.findViewById(R.id.week_title).performClick();
		Dialog days = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) days.findViewById(R.id.week_gridview);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(week.suitdaylies.size(), grid.getAdapter().getCount());
		WeekCloth.Suitdayly third = week.suitdaylies.get(2);
		// Picking day 2 in the dialog closes it, retitles the screen with that day's date and
		// refills the waterfall with its photos.
		grid.performItemClick(null, 2, 0);
		assertTrue(!days.isShowing());
		assertTrue(text(w, R.id.week_title).startsWith(third.currentDate));
		assertEquals(third.photos.size(), photosIn(w));

		// The waterfall's first child holds the columns; the first photo of the first column opens
		// that day's first suit.
		LinearLayout column = (LinearLayout) ((LinearLayout) ((WaterpullScrollView) w.findViewById(R.id.waterfall_scroll))
				.getChildAt(0)).getChildAt(0);
		column.getChildAt(0).performClick();
		Intent suit = nextStarted();
		assertEquals(CollocationImgActivity.class.getName(), suit.getComponent().getClassName());
		assertEquals(third.photos.get(0).suitId, suit.getStringExtra("key_suit_id"));
	}

	@Test
	public void aTilePressedInItsMiddleShrinksToItsScale() {
		chooseCity("北京", "北京市", "101010100");
		View tile = homeLoaded().findViewById(R.id.i3rd);
		// The image matrix is read at rest and while pressed; a down in the middle scales it along
		// x by 0.95, so a rest scale of 1.0 becomes 0.95.
		float[] rest = new float[9];
		((ImageView) tile).getImageMatrix().getValues(rest);
		long t = SystemClock.uptimeMillis();
		tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, tile.getWidth() / 2f, tile.getHeight() / 2f, 0));
		shadowOf(Looper.getMainLooper()).idle();
		float[] pressed = new float[9];
		((ImageView) tile).getImageMatrix().getValues(pressed);
		assertEquals(rest[Matrix.MSCALE_X] * 0.95f, pressed[Matrix.MSCALE_X], 0.001f);
	}

	@Test
	public void weekGridPhotosStopAskingAgainWhileTheServerIsDown() {
		chooseCity("北京", "北京市", "101010100");
		homeLoaded().findViewById(R.id.footer).performClick();
		Intent weekIntent = nextStarted();
		// The week intent was taken while the server was up; the activity is then started with the
		// server down, so grid photos fail to download.
		StubServer.down = true;
		ShadowBitmapFactory.setAllowInvalidImageData(false); // no photo file yet decodes to null
		WeekCollocationActivity w = Robolectric.buildActivity(WeekCollocationActivity.class, weekIntent).setup().get();
		w.findViewById(R.id.week_title).performClick();
		// Once retries start being logged, two more seconds pass, and the count must then stay the
		// same over a further second, showing the retries stop.
		waitFor(() -> askedAgain() > 0);
		idleSeconds(2);
		int asked = askedAgain();
		idleSeconds(1);
		assertEquals(asked, askedAgain());
	}

	/**
	 * Counts retry lines logged under AlrinorApplication.TAG, which ShadowLog keeps for the whole
	 * test.
	 */
	private static int askedAgain() {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AlrinorApplication.TAG)) {
			count += item.msg.startsWith("Trying again to download") ? 1 : 0;
		}
		return count;
	}

	/**
	 * Runs for a fixed span of wall time instead of until a condition, advancing the looper clock
	 * 200 ms per round so delayed retries can come due.
	 */
	private static void idleSeconds(int seconds) {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Adds up the children of every column under the waterfall's first child, giving the number of
	 * photos shown.
	 */
	private static int photosIn(WeekCollocationActivity w) {
		LinearLayout columns = (LinearLayout) ((WaterpullScrollView) w.findViewById(R.id.waterfall_scroll)).getChildAt(0);
		int count = 0;
		for (int i = 0; i < columns.getChildCount(); i++) {
			count += ((LinearLayout) columns.getChildAt(i)).getChildCount();
		}
		return count;
	}
}
