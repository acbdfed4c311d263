/*
 * Starts the StubServer once per class and empties the cart before each test. waitFor advances the
 * main looper 100 ms of virtual time per round, with a 20 ms real sleep, for up to 200 rounds.
 * This lets both delayed posts and background loads finish before the final check.
 */
package alrinor.goodstar.activity.recommend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import alrinor.goodstar.dataclass.ShoppingCart;
import alrinor.goodstar.stub.StubServer;

/** The stand-in server, an empty cart, and waiting for the screen while loads run. */
public abstract class SuitTestBase {

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Before
	public void emptyCart() {
		ShoppingCart cart = new ShoppingCart();
		cart.getProductCount(RuntimeEnvironment.getApplication());
		cart.clear(RuntimeEnvironment.getApplication());
	}

	static void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			// Advancing virtual time, rather than only idling, also runs messages posted with a
			// delay.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
			}
		}
		assertTrue("timed out", done.getAsBoolean());
	}
}
