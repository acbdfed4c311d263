/*
 * Checks MessageService and MessageActivity against messages served by StubServer, with the app's
 * message table as shared state. fetch runs one service start and drains the main looper. The
 * service stores new rows per type, keeps unread counts in AlrinorPreferences, posts a
 * notification and broadcasts MESSAGE_RECEIVED_ACTION. The activity lists one type per tab from
 * those rows. Before each test, AsyncTasks are made to run inline and the table is emptied, so
 * counts start from zero.
 */
package alrinor.goodstar.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.R;
import alrinor.goodstar.activity.AlrinorActivityGroup;
import alrinor.goodstar.common.DBOpenHelper;
import alrinor.goodstar.dataclass.Message;
import alrinor.goodstar.dataclass.Messages;
import alrinor.goodstar.service.MessageService;
import alrinor.goodstar.stub.StubServer;

/**
 * Messages from the stand-in server (3 bulletins, 3 notices, 3 tips) through MessageService to the messages tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
	/**
	 * The one application that the service, the activity and the preference checks all share.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Before
	public void tasksRunInTurnOnAnEmptyStore() {
		// Runnable::run as executor makes each AsyncTask's background part run on the calling
		// thread, so its database work is done before the next line; results posted to the main
		// looper still need an idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// the database helper is one per process, so its rows outlive a test
		DBOpenHelper.getDBOpenHelper(app).getWritableDatabase().delete("alrinor_message", null, null);
	}

	/** One start of the service, as the group's alarm gives it. */
	private void fetch() {
		// onStartCommand is called directly with start id 1 after create, and the idle then runs
		// what the service posted to the main looper.
		Robolectric.buildService(MessageService.class).create().get().onStartCommand(new Intent(), 0, 1);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Notification notification() {
		// Null when no notification with MessageService.NOTIFICATION_ID is showing, as after
		// clearNotifications.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(MessageService.NOTIFICATION_ID);
	}

	/**
	 * Counts the stored rows of one type as Messages loads them.
	 */
	private int stored(int type) {
		Messages messages = new Messages();
		messages.getMessagesByType(app, 1, type);
		return messages.getList().size();
	}

	private static View row(ListView list, int position) {
		// Builds a fresh row from the adapter instead of reading a laid-out child, so rows can be
		// read without layout; clicks on its views reach the listeners set in getView.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void arrivingMessagesShowOnTheirTabsAndReadingOneMarksItRead() {
		// The activity is opened before any fetch, so it starts on the empty text and must show
		// the fetched rows without being reopened.
		MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.list);
		assertEquals("当前无任何消息！", text(activity.findViewById(R.id.empty_item_Text)));

		fetch();
		// The first tab lists 3 bulletins, the other tabs show their counts in brackets, and the
		// unread total over all types is 9.
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("系统维护", text(row(list, 0).findViewById(R.id.message_item_title)));
		assertEquals("通知(3)", text(activity.findViewById(R.id.message_tab2)));
		assertEquals("提醒(3)", text(activity.findViewById(R.id.message_tab3)));
		assertEquals(9, AlrinorPreferences.getNewMsgNumber(app, 0));

		// Opening a row shows its detail dialog and marks it read: its unread mark is gone and the
		// total drops from 9 to 8.
		row(list, 0).findViewById(R.id.message_item_linear).performClick();
		Dialog detail = ShadowDialog.getLatestDialog();
		assertEquals("系统维护", text(detail.findViewById(R.id.message_dialog_title)));
		assertEquals("周三凌晨系统维护一小时。", text(detail.findViewById(R.id.message_dialog_content)));
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.message_item_imageread).getVisibility());
		assertEquals(8, AlrinorPreferences.getNewMsgNumber(app, 0));
		detail.findViewById(R.id.share_dialog_close).performClick();

		// Switching to the notice tab drops the bracketed count from its label and lists notices.
		activity.findViewById(R.id.message_tab2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("通知", text(activity.findViewById(R.id.message_tab2)));
		assertEquals("新品到货", text(row(list, 0).findViewById(R.id.message_item_title)));
	}

	@Test
	public void tickedMessagesAreDeletedAfterTheConfirm() {
		fetch();
		MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.list);

		activity.findViewById(R.id.edit).performClick();
		// Done in edit mode with nothing ticked toasts that nothing is selected; ticking rows 0
		// and 2 then leads to the confirm dialog.
		activity.findViewById(R.id.done).performClick();
		assertEquals("当前没有选中消息", ShadowToast.getTextOfLatestToast());

		((CheckBox) row(list, 0).findViewById(R.id.message_checkbox)).performClick();
		((CheckBox) row(list, 2).findViewById(R.id.message_checkbox)).performClick();
		activity.findViewById(R.id.done).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Of the 3 bulletins only the middle one remains in the list and the table. The unread
		// total falls from 9 to 7 for the two unread rows deleted, and edit mode ends.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("周末活动", text(row(list, 0).findViewById(R.id.message_item_title)));
		assertEquals(1, stored(Message.TYPE_BULLETIN));
		assertEquals(7, AlrinorPreferences.getNewMsgNumber(app, 0));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.edit).getVisibility());
	}

	@Test
	public void backLeavesEditModeBeforeTheScreen() {
		fetch();
		MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
		activity.findViewById(R.id.edit).performClick();
		// In edit mode, back ends editing (done hidden) without finishing the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(View.GONE, activity.findViewById(R.id.done).getVisibility());
		assertTrue(!activity.isFinishing());
	}

	@Test
	public void serviceStoresNewMessagesOnceWithNotificationAndCounts() {
		fetch();
		assertEquals(3, stored(Message.TYPE_BULLETIN));
		assertEquals(3, stored(Message.TYPE_NOTICE));
		assertEquals(3, stored(Message.TYPE_TIP));
		assertEquals(9, AlrinorPreferences.getNewMsgNumber(app, 0));
		assertEquals(3, AlrinorPreferences.getNewMsgNumber(app, 2));
		Notification n = notification();
		assertEquals("好衣天气 消息9条", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The notification's PendingIntent opens AlrinorActivityGroup with a PAGE_ID extra, read
		// here from its saved intent.
		Intent opens = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(AlrinorActivityGroup.class.getName(), opens.getComponent().getClassName());
		assertEquals(1073741826, opens.getIntExtra("PAGE_ID", 0));
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> MessageActivity.MESSAGE_RECEIVED_ACTION.equals(i.getAction())));

		// After clearing the notification, a second fetch of the same messages stores no
		// duplicates, leaves the total at 9 and, with nothing new, posts no notification.
		MessageService.clearNotifications(app);
		fetch();
		assertNull(notification());
		assertEquals(3, stored(Message.TYPE_BULLETIN));
		assertEquals(9, AlrinorPreferences.getNewMsgNumber(app, 0));
	}

	@Test
	public void serviceFetchesNothingWithTheSwitchOff() {
		// With the update switch off, the service fetches and stores nothing.
		AlrinorPreferences.setMsgUpdateState(app, false);
		fetch();
		assertNull(notification());
		assertEquals(0, stored(Message.TYPE_BULLETIN));
	}
}
