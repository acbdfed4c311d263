/*
 * Drives the fashion themes list and one theme's suit pages in Robolectric against StubServer,
 * which is started once before the class's tests. Each test builds an activity from an intent and
 * then polls with waitUntil, idling the main looper between checks so results from background
 * loads get delivered, until a count or page label reaches its expected value. pullUp scrolls the
 * XListView's footer into view and feeds it a drag to ask for the next page. themes and title read
 * the adapter beneath the header wrapper. openTheme starts SubjectInfoActivity directly for the
 * suit-page tests.
 */
package alrinor.goodstar.activity.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.CollocationImgActivity;
import alrinor.goodstar.activity.recommend.RecommendActivity;
import alrinor.goodstar.dataclass.AlrinorCityData;
import alrinor.goodstar.dataclass.SubjectList;
import alrinor.goodstar.stub.StubServer;
import alrinor.goodstar.view.SubjectSuitImageView;
import alrinor.goodstar.view.XListView;

/**
 * The fashion themes list (E5, covers from E8) and one theme's suits page by page (E6), against the
 * stand-in server's 14 themes; theme T02 has 11 suits, so 3 pages of 5.
 */
@RunWith(RobolectricTestRunner.class)
public class FashionSubjectsTest {

	/**
	 * Runs once for the whole class, so every test talks to the same running server.
	 */
	@BeforeClass
	public static void startServer() {
		StubServer.start();
	}

	/**
	 * Checks done, idles the main looper and sleeps 20 ms, repeating until done holds. The sleep
	 * gives worker threads time to finish. The deadline is 20 seconds of wall-clock time.
	 */
	static void waitUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			// The deadline is checked before each idle, so a condition that never turns true fails
			// with "timed out" instead of looping forever.
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/**
	 * The XListView wraps its themes adapter in a HeaderViewListAdapter. Unwrapping it gives
	 * counts and positions without header or footer rows, so a count of 6 means six themes, not
	 * six rows.
	 */
	private static ListAdapter themes(XListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	/** Drags the list up by 200 px with the footer in view. */
	private static void pullUp(XListView list) {
		// Selecting the second-to-last row brings the end of the list, footer included, on screen.
		// The idle lets that layout settle before the gesture, so the drag acts on the bottom of
		// the list.
		list.setSelection(list.getCount() - 2);
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		// Nine points 25 px apart, from y 300 up to y 100, make a 200 px upward drag. Each move
		// comes 10 ms after the previous one, and the up event comes 50 ms after the down, at the
		// last point.
		int[] ys = { 300, 275, 250, 225, 200, 175, 150, 125, 100 };
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
		for (int i = 1; i < ys.length; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, ys[i], 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, ys[ys.length - 1], 0));
	}

	/**
	 * The cast assumes the unwrapped adapter holds SubjectList.Subject items; anything else throws
	 * ClassCastException.
	 */
	private static String title(XListView list, int position) {
		return ((SubjectList.Subject) themes(list).getItem(position)).title;
	}

	@Test
	public void fromHomeThemesListSixCoversLoadMoreOnPullUpAndOpenATheme() throws Exception {
		// City and reminder flag are stored in AlrinorPreferences before RecommendActivity is
		// built, so its setup already sees them.
		AlrinorCityData beijing = new AlrinorCityData();
		beijing.provinceName = "北京";
		beijing.cityName = "北京市";
		beijing.cityId = "101010100";
		AlrinorPreferences.setCurrentCity(RuntimeEnvironment.getApplication(), beijing);
		AlrinorPreferences.setNotNeedRemindUserSelectCity(RuntimeEnvironment.getApplication());
		ActivityController<RecommendActivity> home = Robolectric.buildActivity(RecommendActivity.class).setup();
		home.get().findViewById(R.id.subjectsEntry).performClick();
		// performClick only records the intent. The home activity is then paused, as when a new
		// screen comes to the front, and the recorded intent is used to build
		// FashionSubjectsActivity.
		Intent way = shadowOf(home.get()).getNextStartedActivity();
		home.pause();
		assertEquals(FashionSubjectsActivity.class.getName(), way.getComponent().getClassName());

		FashionSubjectsActivity activity = Robolectric.buildActivity(FashionSubjectsActivity.class, way).setup().get();
		XListView list = (XListView) activity.findViewById(R.id.listview_subjects);
		// The first page holds six themes, and the first one is titled 春日出游.
		waitUntil(() -> themes(list).getCount() == 6);
		assertEquals("春日出游", title(list, 0));
		// getChildAt counts on-screen children. With the list at its top, skipping the header
		// count gives the first theme's row view.
		SubjectSuitImageView cover = (SubjectSuitImageView) list.getChildAt(list.getHeaderViewsCount());
		waitUntil(() -> cover.getDrawable() != null);
		// a late cover for the row this view showed before leaves its crop as it is
		Matrix crop = new Matrix(cover.getImageMatrix());
		// The index passed is one past the view's own getIndex, so the bitmap belongs to another
		// row. The matrix was copied beforehand so the comparison is against the state before this
		// call.
		cover.setImageBitmap(Bitmap.createBitmap(40, 400, Bitmap.Config.ARGB_8888), cover.getIndex() + 1);
		assertEquals(crop, cover.getImageMatrix());

		// The second page brings the total to 12; position 6 is the first theme of that page.
		pullUp(list);
		waitUntil(() -> themes(list).getCount() == 12);
		assertEquals("简约主义", title(list, 6));

		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		// Subtracting getFirstVisiblePosition turns the adapter position into a child index. After
		// setSelection(0) this is the first theme's row, whose click starts SubjectInfoActivity
		// with id T01 and its title.
		list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition()).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(SubjectInfoActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("T01", opened.getStringExtra(SubjectInfoActivity.KEY_SUBJECT_ID));
		assertEquals("春日出游", opened.getStringExtra(SubjectInfoActivity.KEY_SUBJECT_TITLE));
	}

	@Test
	public void anEmptyPageKeepsThePageForTheNextPull() throws Exception {
		FashionSubjectsActivity activity = Robolectric.buildActivity(FashionSubjectsActivity.class).setup().get();
		XListView list = (XListView) activity.findViewById(R.id.listview_subjects);
		waitUntil(() -> themes(list).getCount() == 6);
		// expected is a fresh variable on each pass, so the lambda inside the loop can capture it.
		for (int expected : new int[] { 12, 14 }) {
			pullUp(list);
			waitUntil(() -> themes(list).getCount() == expected);
		}
		assertEquals(4, FashionSubjectsActivity.getPage(activity));
		pullUp(list);
		TextView footer = (TextView) list.findViewById(R.id.xlistview_footer_hint_textview);
		// Read straight after the pull, before any idle: the footer already shows its loading
		// text. Once the empty reply is handled it returns to its idle hint.
		assertEquals("正在载入...", footer.getText().toString());
		waitUntil(() -> "查看更多".equals(footer.getText().toString()));
		assertEquals(14, themes(list).getCount());
		assertEquals(4, FashionSubjectsActivity.getPage(activity));
	}

	/**
	 * The title extra is fixed; the theme's page checks it against text_title.
	 */
	private static SubjectInfoActivity openTheme(String id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectInfoActivity.class)
				.putExtra(SubjectInfoActivity.KEY_SUBJECT_ID, id)
				.putExtra(SubjectInfoActivity.KEY_SUBJECT_TITLE, "职场精英");
		return Robolectric.buildActivity(SubjectInfoActivity.class, intent).setup().get();
	}

	@Test
	public void aThemePagesThroughItsSuitsByButtonsAndByThePagePicker() throws Exception {
		SubjectInfoActivity activity = openTheme("T02");
		TextView label = (TextView) activity.findViewById(R.id.subject_pageLabel);
		View lastSlot = activity.findViewById(R.id.SubjectImgTageImageC2);
		waitUntil(() -> "1/3".equals(label.getText().toString()));
		assertEquals("职场精英", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
		assertEquals("1037", activity.findViewById(R.id.SubjectImgTageImageA).getTag());
		assertEquals("1029", lastSlot.getTag());
		// On page 1 the previous button is disabled; on page 3 the next button is.
		assertFalse(activity.findViewById(R.id.previous_page).isEnabled());

		activity.findViewById(R.id.next_page).performClick();
		waitUntil(() -> "2/3".equals(label.getText().toString()));
		assertEquals("1027", activity.findViewById(R.id.SubjectImgTageImageA).getTag());
		activity.findViewById(R.id.previous_page).performClick();
		waitUntil(() -> "1/3".equals(label.getText().toString()));

		CheckBox picker = (CheckBox) activity.findViewById(R.id.filter_button);
		// Checking the picker shows its popup. The PopupWindow is kept as the CheckBox's tag,
		// which is how the test reaches it.
		picker.setChecked(true);
		PopupWindow popup = (PopupWindow) picker.getTag();
		assertTrue(popup.isShowing());
		ListView pages = (ListView) popup.getContentView();
		assertEquals(3, pages.getAdapter().getCount());
		// The row view is made straight from the adapter and then clicked, so its click handling
		// must be set up in getView.
		View third = pages.getAdapter().getView(2, null, pages);
		assertEquals("第3页", ((TextView) third).getText().toString());
		third.performClick();
		assertFalse(popup.isShowing());
		waitUntil(() -> "3/3".equals(label.getText().toString()));
		assertEquals("1017", activity.findViewById(R.id.SubjectImgTageImageA).getTag());
		// Page 3 fills only slot A, so the last slot C2 is hidden rather than showing an old suit.
		assertEquals(View.INVISIBLE, lastSlot.getVisibility());
		assertFalse(activity.findViewById(R.id.next_page).isEnabled());
	}

	@Test
	public void aSlotOpensThatSuitAmongThePagesSuits() throws Exception {
		SubjectInfoActivity activity = openTheme("T02");
		TextView label = (TextView) activity.findViewById(R.id.subject_pageLabel);
		waitUntil(() -> "1/3".equals(label.getText().toString()));
		// B1 is the second slot on page 1. Its click passes that suit's id plus all five ids of
		// the page, in slot order.
		activity.findViewById(R.id.SubjectImgTageImageB1).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(CollocationImgActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("1035", opened.getStringExtra("key_suit_id"));
		assertEquals(Arrays.asList("1037", "1035", "1033", "1031", "1029"),
				opened.getStringArrayListExtra("key_suit_id_list"));
	}

	@Test
	public void anUnknownThemeLeavesTheSlotsHiddenAndThePickerUsable() throws Exception {
		// T99 is not a theme the server has, so it gives no suits.
		SubjectInfoActivity activity = openTheme("T99");
		CheckBox picker = (CheckBox) activity.findViewById(R.id.filter_button);
		View slots = activity.findViewById(R.id.subject_footerLayout);
		// The picker turning enabled marks the end of the load. The slot row stays invisible, the
		// label stays empty and next stays off, but the popup has still been made.
		waitUntil(picker::isEnabled);
		assertEquals(View.INVISIBLE, slots.getVisibility());
		assertEquals("", ((TextView) activity.findViewById(R.id.subject_pageLabel)).getText().toString());
		assertFalse(activity.findViewById(R.id.next_page).isEnabled());
		assertNotNull(picker.getTag());
	}
}
