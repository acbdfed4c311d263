/*
 * Tests CollocationImgActivity, which shows one suit's photos per page, steps through a list of
 * suit ids passed in the intent, and keeps the suit's products in a drawer. start passes the
 * tapped id under key_suit_id and the list under key_suit_id_list. open then waits, through
 * SuitTestBase's waitFor, until the current page's ListView, tagged with its page index, has an
 * adapter. The product tests open the drawer and use the colour gallery, size spinner and add
 * button, checking the ShoppingCart and CollectSuit stores.
 */
package alrinor.goodstar.activity.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.CollectSuit;
import alrinor.goodstar.dataclass.ShoppingCart;
import alrinor.goodstar.view.ReUseableFlowView;
import alrinor.goodstar.view.ShareDialog;

@RunWith(RobolectricTestRunner.class)
public class CollocationImgActivityTest extends SuitTestBase {

	/**
	 * Builds and resumes without waiting, for tests that expect a failure rather than a page.
	 */
	private static CollocationImgActivity start(String suitId, String... suitIds) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollocationImgActivity.class);
		intent.putExtra("key_suit_id", suitId);
		intent.putExtra("key_suit_id_list", new ArrayList<String>(Arrays.asList(suitIds)));
		return Robolectric.buildActivity(CollocationImgActivity.class, intent).setup().get();
	}

	/**
	 * Returns once the page for the current index exists and has its adapter; views read before
	 * that may still be empty because loading runs asynchronously.
	 */
	private static CollocationImgActivity open(String suitId, String... suitIds) {
		CollocationImgActivity a = start(suitId, suitIds);
		waitFor(() -> page(a) != null && page(a).getAdapter() != null);
		return a;
	}

	private static ListView page(CollocationImgActivity a) {
		// Pages are tagged with their index, so the current page is found by tag under the pager;
		// the result is null until that page has been created.
		return (ListView) a.findViewById(R.id.collocation_viewpager)
				.findViewWithTag(CollocationImgActivity.getCurrentPage(a));
	}

	private static String text(CollocationImgActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Opens the product drawer by its handle and waits for the suit's products. */
	private static void openProducts(CollocationImgActivity a) {
		// The drawer being open is not enough: the wait also needs the first product name, which
		// is filled only once the products have loaded.
		a.findViewById(R.id.suitInfoHandle).performClick();
		waitFor(() -> ((SlidingDrawer) a.findViewById(R.id.suitInfoSlidingDrawer)).isOpened()
				&& text(a, R.id.product_first_name_textview).length() > 0);
	}

	@Test
	public void opensTheTappedSuitWithItsPhotosAndPagesThroughTheList() {
		// 1039 is at index 1 of 1040, 1039, 1038, so the current page starts at 1 with prev
		// visible.
		CollocationImgActivity a = open("1039", "1040", "1039", "1038");
		assertEquals(1, CollocationImgActivity.getCurrentPage(a));
		assertEquals(2, page(a).getAdapter().getCount());
		// The first row's ReUseableFlowView has a bitmap only once its photo has arrived.
		waitFor(() -> page(a).getChildCount() > 0 && ((ReUseableFlowView) page(a).getChildAt(0)).bitmap != null);
		assertEquals(View.VISIBLE, a.findViewById(R.id.collocation_prev).getVisibility());

		// Next moves to index 2, the last suit 1038, whose title ends in 38, and hides next.
		a.findViewById(R.id.collocation_next).performClick();
		waitFor(() -> page(a) != null && page(a).getAdapter() != null);
		assertEquals(2, CollocationImgActivity.getCurrentPage(a));
		assertTrue(text(a, R.id.AboutTitle).endsWith("38"));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.collocation_next).getVisibility());

		// Two steps back from 2 reach index 0, suit 1040, where prev is hidden and next shows.
		a.findViewById(R.id.collocation_prev).performClick();
		a.findViewById(R.id.collocation_prev).performClick();
		waitFor(() -> CollocationImgActivity.getCurrentPage(a) == 0 && page(a) != null && page(a).getAdapter() != null);
		assertTrue(text(a, R.id.AboutTitle).endsWith("40"));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.collocation_prev).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.collocation_next).getVisibility());
	}

	@Test
	public void productDrawerListsTheSuitsProductsAndAddsOneSizeOnce() {
		// Suit 1040 alone in the list; its drawer holds 2 products, the first with 2 colours and 3
		// sizes.
		CollocationImgActivity a = open("1040", "1040");
		openProducts(a);
		assertEquals(2, ((Gallery) a.findViewById(R.id.product_image_gallery)).getCount());
		assertEquals("纯棉衬衫", text(a, R.id.product_first_name_textview));
		assertEquals("199.00", text(a, R.id.product_first_price_textview));
		assertEquals(2, ((Gallery) a.findViewById(R.id.color_gallery)).getCount());
		Spinner sizes = (Spinner) a.findViewById(R.id.size_spinner);
		assertEquals(3, sizes.getCount());
		// Picking size 1 and idling lets layout run, after which both drawer buttons must have a
		// non-zero height.
		sizes.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.findViewById(R.id.suitInfoLeftButton).getHeight() > 0);
		assertTrue(a.findViewById(R.id.suitInfoRightButton).getHeight() > 0);

		// The first add puts one product in the cart; adding the same product and size again
		// leaves the count at 1 and toasts that it is already there.
		a.findViewById(R.id.suitInfoLeftButton).performClick();
		assertEquals(1, new ShoppingCart().getProductCount(a));
		a.findViewById(R.id.suitInfoLeftButton).performClick();
		assertEquals(1, new ShoppingCart().getProductCount(a));
		assertEquals("商品已在购物车！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aSoldOutColourShowsSoldOut() {
		CollocationImgActivity a = open("1040", "1040");
		openProducts(a);
		((Gallery) a.findViewById(R.id.color_gallery)).setSelection(1, true);
		waitFor(() -> a.findViewById(R.id.product_first_soldout_imageview).getVisibility() == View.VISIBLE);
		a.findViewById(R.id.suitInfoLeftButton).performClick();
		assertEquals("该商品已售罄。", ShadowToast.getTextOfLatestToast());
		assertEquals(0, new ShoppingCart().getProductCount(a));
	}

	@Test
	public void productImageDrawerOpensTheTappedProduct() {
		CollocationImgActivity a = open("1040", "1040");
		Gallery gallery = (Gallery) a.findViewById(R.id.CollocationGallery);
		assertEquals(2, gallery.getCount());
		// An item click on position 1 with a null view starts ProductInfoActivity for the same
		// suit with product_index 1.
		gallery.performItemClick(null, 1, 1);
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ProductInfoActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("1040", started.getStringExtra("key_suit_id"));
		assertEquals(1, started.getIntExtra("product_index", -1));
	}

	@Test
	public void collectIsSavedForTheSuitShown() {
		CollocationImgActivity a = open("1040", "1040", "1039");
		// Collect saves the suit shown at the click, 1040; moving on to 1039 afterwards does not
		// collect it.
		a.findViewById(R.id.collocation_collect_button).performClick();
		a.findViewById(R.id.collocation_next).performClick();
		waitFor(() -> CollocationImgActivity.getCurrentPage(a) == 1);
		assertTrue(new CollectSuit().isExist(a, "1040"));
		assertFalse(new CollectSuit().isExist(a, "1039"));
	}

	@Test
	public void shareOpensTheShareDialog() {
		// With external storage marked mounted, the share button opens a ShareDialog.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CollocationImgActivity a = open("1040", "1040");
		a.findViewById(R.id.collocation_share_button).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
	}

	@Test
	public void unknownSuitsSayLoadingFailed() {
		// 9999 is not served, so the load ends with the loading-failed toast.
		start("9999", "9999");
		waitFor(() -> "加载失败...".equals(ShadowToast.getTextOfLatestToast()));
	}
}
