/*
 * Reads and writes rows of alrinor_service.db through the data classes' local strategies. The city
 * test first copies the raw alrinor resource over the database file, so findCityId queries that
 * table. The message test saves a bulletin, lists it by type, marks it read through
 * MessagesDBManager and deletes it, reloading the list after each change.
 */
package alrinor.goodstar.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alrinor.goodstar.R;
import alrinor.goodstar.dataclass.CityList;
import alrinor.goodstar.dataclass.Message;
import alrinor.goodstar.dataclass.Messages;
import alrinor.goodstar.db.impl.MessagesDBManager;
import alrinor.goodstar.util.FileUtil;

/**
 * Rows of alrinor_service.db through the data classes' local strategies.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStrategyTest {
	/**
	 * A new test instance is made for each test, so each one gets the application of its own run.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void shippedCityTableGivesTheIdOfAKnownCityOnly() throws Exception {
		// Parent directories and an empty file are made first, then the raw resource is copied
		// into the path the database is opened from.
		File db = app.getDatabasePath("alrinor_service.db");
		db.getParentFile().mkdirs();
		db.createNewFile();
		FileUtil.copyFile(app.getResources().openRawResource(R.raw.alrinor), db);

		CityList cities = new CityList();
		// The lookup takes a city name and a province. A pair absent from the table gives null,
		// not an id.
		assertEquals("101010100", cities.findCityId(app, "北京市", "北京"));
		assertNull(cities.findCityId(app, "拉萨市", "西藏"));
	}

	@Test
	public void messagesAreSavedFoundMarkedReadAndDeleted() {
		Message message = new Message("降温提醒", "明天降温，注意添衣", "41", "2013-05-01 08:00", "0", Message.BULLETIN);
		assertTrue(message.saveToDB(app));
		// Both saves succeed, yet the inbox below holds one row, so saving the same message twice
		// adds no second row.
		assertTrue(message.saveToDB(app));

		Messages inbox = new Messages();
		// The list is filled only by this call. After deleteMsgs it must be called again before
		// the empty list can show.
		inbox.getMessagesByType(app, 1, Message.TYPE_BULLETIN);
		assertEquals(1, inbox.getList().size());
		Message stored = inbox.getList().get(0);
		assertEquals("明天降温，注意添衣", stored.getContent());
		assertFalse(stored.isRead());
		assertEquals(1, inbox.getNotReadCount(app));

		((MessagesDBManager) inbox.getLocalStrategy(app)).setReadedById(stored.get_id(), Message.TYPE_BULLETIN);
		assertEquals(0, inbox.getNotReadCount(app));

		inbox.deleteMsgs(app, new Integer[] { stored.get_id() });
		inbox.getMessagesByType(app, 1, Message.TYPE_BULLETIN);
		assertTrue(inbox.getList().isEmpty());
	}
}
