/*
 * Runs the StarShow waterfall, StarShowInfoActivity and MyCollectActivity against the StubServer,
 * using ShoppingCartTest's waitFor and cart helpers. setUp empties the cart and removes suit 1040
 * from favourites, since both stay in the database across tests. The waterfall test uses
 * scrollToBottom to trigger each next page and counts photos across the columns. The favourites
 * tests collect or uncollect suit 1040 on its page, then check that the favourites grid and its
 * empty message follow, including when the change arrives through an activity result.
 */
package alrinor.goodstar.activity.starshow;

import static alrinor.goodstar.activity.recommend.ShoppingCartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.recommend.MyCollectActivity;
import alrinor.goodstar.activity.recommend.New_ShoppingCartActivity;
import alrinor.goodstar.activity.recommend.ShoppingCartTest;
import alrinor.goodstar.dataclass.CollectSuit;
import alrinor.goodstar.stub.StubServer;
import alrinor.goodstar.view.LazyScrollView;
import alrinor.goodstar.view.ShareDialog;

/**
 * The 随便看看 waterfall, one suit's page and the favourites list, as a user goes through them.
 */
@RunWith(RobolectricTestRunner.class)
public class StarShowTest {

	@Before
	public void setUp() {
		StubServer.start();
		ShoppingCartTest.emptyCart(RuntimeEnvironment.getApplication());
		new CollectSuit().deleteCollectSuitfromDB(RuntimeEnvironment.getApplication(), "1040");
	}

	/**
	 * Photos sit inside the column layouts under R.id.content, so the count sums the children of
	 * every column.
	 */
	private static int shownPhotos(StarShowActivity activity) {
		ViewGroup columns = (ViewGroup) activity.findViewById(R.id.content);
		int count = 0;
		for (int i = 0; i < columns.getChildCount(); i++) {
			count += ((ViewGroup) columns.getChildAt(i)).getChildCount();
		}
		return count;
	}

	/** Drags to the bottom of the waterfall and lifts the finger. */
	private static void scrollToBottom(StarShowActivity activity) {
		LazyScrollView scroll = (LazyScrollView) activity.findViewById(R.id.scrollview);
		// Idling first lets the content be measured. Scrolling to its measured height then reaches
		// the bottom, the ACTION_UP releases the drag, and 300 ms of virtual time lets the view
		// react.
		shadowOf(Looper.getMainLooper()).idle();
		scroll.scrollTo(0, LazyScrollView.getContentView(scroll).getMeasuredHeight());
		long now = SystemClock.uptimeMillis();
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	@Test
	public void theWaterfallLoadsPageAfterPageAsTheUserScrolls() {
		ShoppingCartTest.addToCart(RuntimeEnvironment.getApplication(), "1040", 0);
		StarShowActivity activity = Robolectric.buildActivity(StarShowActivity.class).setup().get();
		// The first page shows 30 photos. The badge's content description gives the cart count,
		// which is 1 after the add above.
		waitFor(() -> shownPhotos(activity) == 30);
		assertEquals("1", activity.findViewById(R.id.recommendcollcation_topbar_myproduct).getContentDescription());

		scrollToBottom(activity);
		// A second page adds 30 more, and a third adds fewer than 30, keeping the total under 90.
		// One more scroll only shows the no-more toast and leaves the count unchanged.
		waitFor(() -> shownPhotos(activity) == 60);
		scrollToBottom(activity);
		waitFor(() -> shownPhotos(activity) > 60);
		int all = shownPhotos(activity);
		assertTrue(all < 90);
		scrollToBottom(activity);
		waitFor(() -> "没有更多搭配了...".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(all, shownPhotos(activity));

		ViewGroup firstColumn = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0);
		// Tapping a photo opens the suit page with a non-empty suit id; the top-bar cart button
		// opens the new cart.
		firstColumn.getChildAt(0).performClick();
		Intent suit = shadowOf(activity).getNextStartedActivity();
		assertEquals(StarShowInfoActivity.class.getName(), suit.getComponent().getClassName());
		assertTrue(suit.getStringExtra("key_suit_id").length() > 0);

		activity.findViewById(R.id.recommendcollcation_topbar_myproduct).performClick();
		assertEquals(New_ShoppingCartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theRefreshButtonReloadsTheShownPhotos() {
		StarShowActivity activity = Robolectric.buildActivity(StarShowActivity.class).setup().get();
		waitFor(() -> shownPhotos(activity) == 30);
		// Refresh shows the progress layout at once and hides it once the photos are reloaded.
		activity.findViewById(R.id.topbar_title_right).performClick();
		View progress = activity.findViewById(R.id.progress_layout);
		assertEquals(View.VISIBLE, progress.getVisibility());
		waitFor(() -> progress.getVisibility() != View.VISIBLE);
	}

	@Test
	public void aSuitCollectedOnItsPageIsListedInFavouritesAndDeletedThere() {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), StarShowInfoActivity.class).putExtra("key_suit_id", "1040");
		ActivityController<StarShowInfoActivity> suit = Robolectric.buildActivity(StarShowInfoActivity.class, open).setup();
		ListView photos = (ListView) suit.get().findViewById(R.id.item_list);
		waitFor(() -> photos.getAdapter() != null);
		assertEquals(2, photos.getAdapter().getCount());
		// Storage is marked mounted before share is tapped, and the tap must open a ShareDialog.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		suit.get().findViewById(R.id.collocation_info_bt_share).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);

		View collect = suit.get().findViewById(R.id.recommendcollcation_topbar_collect);
		collect.performClick();
		// The page goes through pause, stop and destroy before the database is checked, so the
		// check covers the state after the screen is gone.
		suit.pause().stop().destroy();
		assertTrue(new CollectSuit().isExist(RuntimeEnvironment.getApplication(), "1040"));

		MyCollectActivity favourites = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
		GridView grid = (GridView) favourites.findViewById(R.id.mycollect_gridview);
		waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 1);
		// The long-click listener is called directly to enter selection mode; after idle, the
		// selection mark has a width above 1.
		grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(favourites.findViewById(R.id.scan_select).getWidth() > 1);
		favourites.findViewById(R.id.mycollect_delete).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The confirmation names how many items are selected, 1 here. Confirming removes the suit
		// from the grid and the database, so a fresh favourites screen shows the empty message.
		assertEquals("确认删除这1项吗？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, grid.getAdapter().getCount());
		assertTrue(!new CollectSuit().isExist(RuntimeEnvironment.getApplication(), "1040"));

		MyCollectActivity again = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
		waitFor(() -> "亲，收藏夹中未发现搭配额！".equals(((TextView) again.findViewById(R.id.progress_msg)).getText().toString()));
	}

	@Test
	public void favouritesReloadWhenTheOpenedSuitWasUncollectedThere() {
		// The suit is written straight to the database with its image path and a size of 480 by
		// 720.
		new CollectSuit().addCollectSuit2DB(RuntimeEnvironment.getApplication(), "1040", "suit/1040/a.jpg", "p1040a", 480, 720);
		MyCollectActivity favourites = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
		GridView grid = (GridView) favourites.findViewById(R.id.mycollect_gridview);
		waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == 1);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// Favourites opens the suit for a result, which is how it learns the suit was uncollected
		// there.
		Intent open = shadowOf(favourites).getNextStartedActivityForResult().intent;
		assertEquals("1040", open.getStringExtra("key_suit_id"));

		ActivityController<StarShowInfoActivity> suit = Robolectric.buildActivity(StarShowInfoActivity.class, open).setup();
		ListView photos = (ListView) suit.get().findViewById(R.id.item_list);
		waitFor(() -> photos.getAdapter() != null);
		suit.get().findViewById(R.id.recommendcollcation_topbar_collect).performClick();
		// Uncollecting the suit and pressing back sets the page's result. That code and intent are
		// passed to favourites with receiveResult, which must reload and show the empty message.
		suit.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		suit.pause().stop().destroy();
		shadowOf(favourites).receiveResult(open, shadowOf(suit.get()).getResultCode(), shadowOf(suit.get()).getResultIntent());
		waitFor(() -> "亲，收藏夹中未发现搭配额！".equals(((TextView) favourites.findViewById(R.id.progress_msg)).getText().toString()));
	}
}
