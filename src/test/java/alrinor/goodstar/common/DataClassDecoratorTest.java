/*
 * Sends requests through DataClassDecorator around several data classes and checks what comes back
 * in returnHead, in the data object and on the server. form gives NetParams as a flat value array
 * through getNetParams, used by form-posting classes. week gives the two rows read through
 * getNetParamsForJson. A failure can appear two ways: returnHead is null when no reply envelope
 * was read, and non-null with a failing code when the server refused.
 */
package alrinor.goodstar.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alrinor.goodstar.Alrinor;
import alrinor.goodstar.dataclass.Update;
import alrinor.goodstar.dataclass.UserFeedback;
import alrinor.goodstar.dataclass.WeekCloth;
import alrinor.goodstar.net.impl.ProductImgNetManager;
import alrinor.goodstar.net.impl.WeekClothNetManager;
import alrinor.goodstar.receiver.UpdateReceiver;
import alrinor.goodstar.stub.StubServer;
import alrinor.goodstar.util.DateUtils;

/**
 * Requests through the data classes' own net strategies, and the reply envelope they are read from.
 */
@RunWith(RobolectricTestRunner.class)
public class DataClassDecoratorTest {

	/**
	 * Started once for the class; every test posts to this server.
	 */
	@BeforeClass
	public static void startServer() {
		StubServer.start();
	}

	/**
	 * Only getNetParams is overridden; the other NetParams methods keep their defaults. The values
	 * are passed in the order given.
	 */
	private static DataClass.NetParams form(final String... values) {
		return new DataClass.NetParams() {
			@Override
			public String[] getNetParams() {
				return values;
			}
		};
	}

	/**
	 * The first row holds the city id, an empty field and a date range from today to seven days
	 * on. The second row is passed as it stands.
	 */
	private static DataClass.NetParams week(final String cityId) {
		return new DataClass.NetParams() {
			@Override
			public String[][] getNetParamsForJson() {
				return new String[][] { { cityId, "", DateUtils.currentDate(), DateUtils.after7days() }, { "0", "1" } };
			}
		};
	}

	@Test
	public void formRequestReachesTheServerWithItsParameters() {
		DataClassDecorator<UserFeedback> feedback = new DataClassDecorator<UserFeedback>(new UserFeedback());
		// UserFeedback posts its three values in order. The server records each post, so the last
		// record is this one, with the first value as content and the second as mobilePhone.
		feedback.getDataClassFromNet(form("衣服很合身", "13800000000", "me@mail.example"));

		assertTrue(feedback.returnHead.isSuccessByCode());
		List<JsonObject> received = StubServer.feedbacks();
		JsonObject last = received.get(received.size() - 1);
		assertEquals("衣服很合身", last.get("content").getAsString());
		assertEquals("13800000000", last.get("mobilePhone").getAsString());
	}

	@Test
	public void jsonRequestFillsTheDataObjectFromTheReplyBody() {
		WeekCloth week = new WeekCloth();
		// Success fills the object's fields from the reply body. City 101010100 gets the city name
		// 北京市, and the first day's date is today.
		assertTrue(new DataClassDecorator<WeekCloth>(week).getDataClassFromNet(week("101010100")));

		assertEquals("北京市", week.cityName);
		assertEquals(DateUtils.currentDate(), week.suitdaylies.get(0).currentDate);
	}

	@Test
	public void refusedUnreadableAndUnansweredRequestsFail() {
		DataClassDecorator<WeekCloth> refused = new DataClassDecorator<WeekCloth>(new WeekCloth());
		// The server refuses city 999. The call returns false, but returnHead is set and carries a
		// failing code, so the reply envelope itself was read.
		assertFalse(refused.getDataClassFromNet(week("999")));
		assertFalse(refused.returnHead.isSuccessByCode());

		WeekCloth image = new WeekCloth();
		// initDefaultNetStrategy swaps in the product-image manager. Its reply is not an envelope,
		// so nothing is parsed and returnHead stays null.
		image.initDefaultNetStrategy(new HttpRequest(new ProductImgNetManager()));
		DataClassDecorator<WeekCloth> unreadable = new DataClassDecorator<WeekCloth>(image);
		assertFalse(unreadable.getDataClassFromNet(form("1234567.jpg", "big", "80", "80", "p1")));
		assertNull(unreadable.returnHead);

		WeekCloth unanswered = new WeekCloth();
		// Nothing listens on port 9 of the loopback address, so the connection fails, and
		// returnHead stays null as for an unreadable reply.
		unanswered.initDefaultNetStrategy(new HttpRequest(new WeekClothNetManager() {
			@Override
			public String getRequestUrl() {
				return "http://127.0.0.1:9/suit";
			}
		}));
		DataClassDecorator<WeekCloth> noServer = new DataClassDecorator<WeekCloth>(unanswered);
		assertFalse(noServer.getDataClassFromNet(week("101010100")));
		assertNull(noServer.returnHead);
	}

	@Test
	public void offeredUpdateIsBroadcastWithTheReplyHead() {
		Application app = RuntimeEnvironment.getApplication();
		// RequestHead is initialised with the application before commit.
		RequestHead.init(app);
		DataClassDecorator<Update> update = new DataClassDecorator<Update>(new Update());
		// On an offered update, commit broadcasts UPDATE_ACTION with the reply head serialised
		// under KEY_UPDATE_HEAD. Here the offered version is 1.1.
		update.commit(app, form("jwb"));

		assertFalse(update.returnHead.isAppNewest());
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent last = sent.get(sent.size() - 1);
		assertEquals(Alrinor.UPDATE_ACTION, last.getAction());
		NewReturnHead head = (NewReturnHead) last.getSerializableExtra(UpdateReceiver.KEY_UPDATE_HEAD);
		assertEquals("1.1", head.clientUpdate.versionId);
	}
}
