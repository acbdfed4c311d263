/*
 * Drives ProductInfoActivity against the StubServer that SuitTestBase starts, opening it with a
 * suit id and a product index in the intent. Each test first waits for the load to fill the
 * screen. It then checks one of four things: the shown product, the cart count kept in the
 * database, the cart screen started by buying, or the retry message when loading fails.
 */
package alrinor.goodstar.activity.recommend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.ShoppingCart;

@RunWith(RobolectricTestRunner.class)
public class ProductInfoActivityTest extends SuitTestBase {

	/**
	 * The extra keys must match what ProductInfoActivity reads. setup() runs create, start and
	 * resume, so the load has begun when this returns.
	 */
	private static ProductInfoActivity open(String suitId, int productIndex) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductInfoActivity.class);
		intent.putExtra("key_suit_id", suitId);
		intent.putExtra("product_index", productIndex);
		return Robolectric.buildActivity(ProductInfoActivity.class, intent).setup().get();
	}

	private static String text(ProductInfoActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheTappedProductAndAddsItToTheCartOnce() {
		ProductInfoActivity a = open("1040", 1);
		// The name view stays empty until the loaded product is bound, so the assertions below
		// wait for it.
		waitFor(() -> text(a, R.id.tvProductName).length() > 0);
		assertEquals("针织开衫", text(a, R.id.tvProductName));
		assertEquals("P0008", text(a, R.id.tvProductCode));

		a.findViewById(R.id.buttonAddToCart).performClick();
		// The cart badge carries the count in its content description. Waiting for "1" makes sure
		// the first add has finished before the second tap, which is refused with a toast and
		// leaves the count at 1.
		waitFor(() -> "1".equals(String.valueOf(a.findViewById(R.id.mo_buy).getContentDescription())));
		a.findViewById(R.id.buttonAddToCart).performClick();
		assertEquals("商品已在购物车！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, new ShoppingCart().getProductCount(a));
	}

	@Test
	public void buyNowOpensTheCart() {
		ProductInfoActivity a = open("1040", 0);
		waitFor(() -> text(a, R.id.tvProductName).length() > 0);
		a.findViewById(R.id.buttonBuyNow).performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(New_ShoppingCartActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(1, new ShoppingCart().getProductCount(a));
	}

	@Test
	public void aFailedLoadOffersARetry() {
		// This suit id does not load, and the screen must end on the retry message.
		ProductInfoActivity a = open("9999", 0);
		waitFor(() -> "抱歉，未成功获取商品信息，点击重试！".equals(text(a, R.id.progress_msg)));
	}
}
