package alrinor.goodstar.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.CityList;
import alrinor.goodstar.util.FileUtil;

/**
 * Rows of alrinor_service.db through the data classes' local strategies.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStrategyTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void shippedCityTableGivesTheIdOfAKnownCityOnly() throws Exception {
		File db = app.getDatabasePath("alrinor_service.db");
		db.getParentFile().mkdirs();
		db.createNewFile();
		FileUtil.copyFile(app.getResources().openRawResource(R.raw.alrinor), db);

		CityList cities = new CityList();
		assertEquals("101010100", cities.findCityId(app, "北京市", "北京"));
		assertNull(cities.findCityId(app, "拉萨市", "西藏"));
	}
}
