/*
 * Exercises both cart screens: New_ShoppingCartActivity as a list, and the older
 * ShoppingCartActivity as paged grids. Products are put into the cart database through the same
 * calls the product screen makes. setUp starts the StubServer before emptying the cart, because
 * addToCart fetches the suit over the network before choosing a product, colour and size. waitFor
 * pumps the main looper until a condition holds, and other test classes import it to let loads
 * reach the UI thread. Orders are read back from StubServer to check what was sent.
 */
package alrinor.goodstar.activity.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.R;
import alrinor.goodstar.common.DataClass;
import alrinor.goodstar.common.DataClassDecorator;
import alrinor.goodstar.dataclass.ShoppingCart;
import alrinor.goodstar.dataclass.SuitProducts;
import alrinor.goodstar.stub.StubServer;
import alrinor.goodstar.view.ScrollLayout;

/**
 * The cart screens as a user meets them: products added from a suit are listed, ticked and
 * ordered with a phone number, deleted or cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {

	/**
	 * The application context, shared by the cart database calls and the preferences.
	 */
	private Context context;

	@Before
	public void setUp() {
		StubServer.start();
		context = RuntimeEnvironment.getApplication();
		emptyCart(context);
	}

	/** The database outlives a test, so each starts from an empty cart. */
	public static void emptyCart(Context context) {
		ShoppingCart cart = new ShoppingCart();
		cart.getProductCount(context);
		cart.clear(context);
	}

	/** Adds the suit's given product (first colour, first size) as the product screen does. */
	public static void addToCart(Context context, String suitId, int item) {
		SuitProducts products = new SuitProducts();
		// getDataClassFromNet fills products for the single parameter suitId. assertTrue stops the
		// test at once if the fetch reports false, instead of failing later on an index.
		assertTrue(new DataClassDecorator<SuitProducts>(products).getDataClassFromNet(new DataClass.NetParams() {
			@Override
			public String[] getNetParams() {
				return new String[] { suitId };
			}
		}, context));
		// getCurrentProductWithColor reads all three selections, and index 0 picks the first
		// colour and the first size.
		products.setCurrentProductItem(item);
		products.setCurrentProductColor(0);
		products.setCurrentProductSku(0);
		// The row is stored with the suit's publish id and suit id; assertTrue fails the test if
		// the insert reports false.
		assertTrue(products.getCurrentProductWithColor().addShoppingCartDB(context, products.suitPublishId, suitId));
	}

	/**
	 * Polls up to 500 times, running queued main-looper work and sleeping 20 ms between checks,
	 * which gives other threads about 10 seconds. A last idle runs work posted after the final
	 * check, and an interrupt becomes an AssertionError.
	 */
	public static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", condition.getAsBoolean());
	}

	private static int cartCount(Context context) {
		return new ShoppingCart().getProductCount(context);
	}

	/**
	 * Waits for an adapter and at least one laid-out row, so callers can address rows with
	 * getChildAt directly.
	 */
	private New_ShoppingCartActivity openCart() {
		New_ShoppingCartActivity activity = Robolectric.buildActivity(New_ShoppingCartActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.CartList);
		waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
		return activity;
	}

	/**
	 * Fills in the phone field and taps submit; validation failures appear as toasts.
	 */
	private void submit(New_ShoppingCartActivity activity, String phone) {
		((EditText) activity.findViewById(R.id.Phone)).setText(phone);
		activity.findViewById(R.id.SubmitButton).performClick();
	}

	@Test
	public void productsAddedFromASuitAreOrderedWithAPhoneNumber() {
		addToCart(context, "1040", 0);
		addToCart(context, "1040", 1);
		New_ShoppingCartActivity activity = openCart();
		ListView list = (ListView) activity.findViewById(R.id.CartList);
		// Two adds from suit 1040 give two rows, the second holding product index 1.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("纯棉衬衫", ((TextView) list.getChildAt(1).findViewById(R.id.Item_Title)).getText().toString());

		((CheckBox) list.getChildAt(0).findViewById(R.id.Editable)).performClick();
		// Orders are counted before submitting, so the check holds whatever StubServer kept from
		// earlier tests.
		int before = StubServer.orders().size();
		submit(activity, "13800138000");
		// The result dialog with its confirm button appears only after the order has been handled,
		// so the test waits for it.
		waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.commit_product_confirm) != null);

		List<JsonObject> orders = StubServer.orders();
		assertEquals(before + 1, orders.size());
		JsonObject order = orders.get(orders.size() - 1);
		assertEquals("13800138000", order.get("mobilePhone").getAsString());
		assertEquals(1, order.getAsJsonArray("skuList").size());
		// A successful order also saves the phone number in preferences.
		assertEquals("13800138000", AlrinorPreferences.getUserPhone(context));

		Dialog result = ShadowDialog.getLatestDialog();
		result.findViewById(R.id.commit_product_confirm).performClick();
		// Confirming closes the screen. A count of 1 shows the ordered row left the cart while the
		// unticked one stayed.
		assertTrue(activity.isFinishing());
		assertEquals(1, cartCount(context));
	}

	@Test
	public void submittingChecksThePhoneAndTheTicks() {
		addToCart(context, "1040", 0);
		New_ShoppingCartActivity activity = openCart();
		// The checks run in a fixed order: an empty phone, then the format, then whether any row
		// is ticked. Ten digits, or eleven characters with a letter, both fail the format check; a
		// valid 11-digit number with nothing ticked reaches the last message.
		submit(activity, "");
		assertEquals("您好，请填写手机号！", ShadowToast.getTextOfLatestToast());
		submit(activity, "1380013800");
		assertEquals("您好，手机格式不对！", ShadowToast.getTextOfLatestToast());
		submit(activity, "1380013800a");
		assertEquals("您好，手机格式不对！", ShadowToast.getTextOfLatestToast());
		submit(activity, "13800138000");
		assertEquals("您好，请选择您要购买的商品！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aProductIsDeletedFromItsRowAndTheCartIsCleared() {
		addToCart(context, "1040", 0);
		addToCart(context, "1040", 1);
		New_ShoppingCartActivity activity = openCart();
		ListView list = (ListView) activity.findViewById(R.id.CartList);
		// Tapping a row opens a popup whose second button deletes that row. The idle lets the
		// deletion reach both the list and the database.
		list.performItemClick(list.getChildAt(0), 0, 0);
		View popup = New_ShoppingCartActivity.getPopupWindow(activity).getContentView();
		popup.findViewById(R.id.PopupButton_second).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(1, cartCount(context));
		// A tap on the remaining row still opens the popup, which is dismissed before the cart is
		// cleared.
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(New_ShoppingCartActivity.getPopupWindow(activity).isShowing());
		New_ShoppingCartActivity.getPopupWindow(activity).dismiss();

		// The top-bar right button asks for confirmation first. Its positive button empties both
		// the list and the database, and waitFor lets the list catch up.
		activity.findViewById(R.id.loc_pg_right_m).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定要清空购物车吗？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> list.getAdapter().getCount() == 0);
		assertEquals(0, cartCount(context));
	}

	@Test
	public void theTermsLinkOpensTheTermsPage() {
		New_ShoppingCartActivity cart = Robolectric.buildActivity(New_ShoppingCartActivity.class).setup().get();
		// The view with id ClearCart starts an activity whose intent names the page 1.html. That
		// intent is fed to a fresh HelpWebViewActivity to check it loads the file from the app's
		// assets.
		cart.findViewById(R.id.ClearCart).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("1.html", intent.getStringExtra("com.alrinor.android.htmlName"));

		ActivityController<HelpWebViewActivity> controller = Robolectric.buildActivity(HelpWebViewActivity.class, intent).setup();
		HelpWebViewActivity terms = controller.get();
		WebView webView = (WebView) terms.findViewById(R.id.helpwebview_webview);
		// The progress dialog closes once loading ends, so waiting for it makes the loaded URL
		// ready to read.
		waitFor(() -> !HelpWebViewActivity.getProgressDialog(terms).isShowing());
		assertEquals("file:///android_asset/1.html", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void theOldCartShowsFourItemsAPageAndFillsInTheSavedPhone() {
		// The saved phone is expected to be filled into the order form.
		AlrinorPreferences.saveUserPhone(context, "13900139000");
		for (int i = 0; i < 5; i++) {
			// With i/2 and i%2, this adds products 0 and 1 of 1040, 0 and 1 of 1038, then 0 of
			// 1036: five products in all.
			addToCart(context, new String[] { "1040", "1038", "1036" }[i / 2], i % 2);
		}
		ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		ScrollLayout pages = (ScrollLayout) activity.findViewById(R.id.cart_page_layout);
		// At four cells a page, five products make two pages holding 4 and 1, with two page dots.
		waitFor(() -> pages.getChildCount() == 2);
		assertEquals(4, ((GridView) pages.getChildAt(0)).getAdapter().getCount());
		assertEquals(1, ((GridView) pages.getChildAt(1)).getAdapter().getCount());
		assertEquals(2, ((ViewGroup) activity.findViewById(R.id.layout_cur_page)).getChildCount());
		assertEquals("13900139000", ((EditText) activity.findViewById(R.id.cart_form_phonenum)).getText().toString());

		long now = SystemClock.uptimeMillis();
		// A leftward drag from x=300 to x=50 over 150 ms moves to the next page. The screen index
		// becomes 1 and the second dot shows page_on.
		float[] xs = { 300, 200, 50, 50 };
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < xs.length; i++) {
			pages.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50, actions[i], xs[i], 100, 0));
		}
		assertEquals(1, pages.getCurScreen());
		ViewGroup dots = (ViewGroup) activity.findViewById(R.id.layout_cur_page);
		assertEquals(2, dots.getChildCount());
		assertEquals(R.drawable.page_on, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());

		// Nothing is ticked, so buying shows the same choose-a-product toast as the new cart.
		activity.findViewById(R.id.btn_cart_buy).performClick();
		assertEquals("您好，请选择您要购买的商品！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aLongPressOnARecycledOldCartCellDeletesTheProductItShows() {
		addToCart(context, "1040", 0);
		addToCart(context, "1040", 1);
		ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		ScrollLayout pages = (ScrollLayout) activity.findViewById(R.id.cart_page_layout);
		waitFor(() -> pages.getChildCount() == 1);
		GridView grid = (GridView) pages.getChildAt(0);
		String first = cellTitle(grid.getAdapter().getView(0, null, grid));
		// The cell built for position 0 is passed back as convertView for position 1, so the
		// adapter must rebind it. The long press then deletes product 1, and the first cell keeps
		// the first title.
		ViewGroup cell = (ViewGroup) grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
		cell.getChildAt(0).performLongClick();
		// Confirming the alert deletes the product; the idle runs the refresh that follows.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, cartCount(context));
		GridView left = (GridView) pages.getChildAt(0);
		assertEquals(first, cellTitle(left.getAdapter().getView(0, null, left)));
	}

	private static String cellTitle(View cell) {
		return ((TextView) cell.findViewById(R.id.cart_layout_title)).getText().toString();
	}
}
