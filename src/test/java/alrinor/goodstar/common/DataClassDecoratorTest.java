package alrinor.goodstar.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import alrinor.goodstar.dataclass.WeekCloth;
import alrinor.goodstar.net.impl.ProductImgNetManager;
import alrinor.goodstar.net.impl.WeekClothNetManager;
import alrinor.goodstar.stub.StubServer;
import alrinor.goodstar.util.DateUtils;

/**
 * Requests through the data classes' own net strategies, and the reply envelope they are read from.
 */
@RunWith(RobolectricTestRunner.class)
public class DataClassDecoratorTest {

	@BeforeClass
	public static void startServer() {
		StubServer.start();
	}

	private static DataClass.NetParams form(final String... values) {
		return new DataClass.NetParams() {
			@Override
			public String[] getNetParams() {
				return values;
			}
		};
	}

	private static DataClass.NetParams week(final String cityId) {
		return new DataClass.NetParams() {
			@Override
			public String[][] getNetParamsForJson() {
				return new String[][] { { cityId, "", DateUtils.currentDate(), DateUtils.after7days() }, { "0", "1" } };
			}
		};
	}

	@Test
	public void refusedUnreadableAndUnansweredRequestsFail() {
		DataClassDecorator<WeekCloth> refused = new DataClassDecorator<WeekCloth>(new WeekCloth());
		assertFalse(refused.getDataClassFromNet(week("999")));
		assertFalse(refused.returnHead.isSuccessByCode());

		WeekCloth image = new WeekCloth();
		image.initDefaultNetStrategy(new HttpRequest(new ProductImgNetManager()));
		DataClassDecorator<WeekCloth> unreadable = new DataClassDecorator<WeekCloth>(image);
		assertFalse(unreadable.getDataClassFromNet(form("1234567.jpg", "big", "80", "80", "p1")));
		assertNull(unreadable.returnHead);

		WeekCloth unanswered = new WeekCloth();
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
}
