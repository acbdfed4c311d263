/*
 * Runs SettingActivity and the screens it leads to against the StubServer, which serves the update
 * data and the APK and records feedback. Before each test, AsyncTasks are set to run at once on
 * the calling thread. A tap followed by idle() therefore leaves dialogs, toasts and started
 * intents ready to inspect. Update offers come either from the manual check row or from a
 * broadcast carrying a reply head. The tests check how the reminder preference and the force flag
 * change which dialog shows. Others cover cache clearing, saved suit types, the message switch,
 * row navigation, the help page, exit and feedback.
 */
package alrinor.goodstar.activity.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import alrinor.goodstar.Alrinor;
import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.R;
import alrinor.goodstar.activity.GuideActivity;
import alrinor.goodstar.activity.city.CitySetActivity;
import alrinor.goodstar.common.NewReturnHead;
import alrinor.goodstar.dataclass.SuitTypeData;
import alrinor.goodstar.receiver.UpdateReceiver;
import alrinor.goodstar.stub.StubServer;
import alrinor.goodstar.util.AppUtil;
import alrinor.goodstar.view.ShareDialog;

/**
 * The settings tab's rows, the update check and download against the stand-in server, and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	/**
	 * Started activities and package info are read through this application's shadow.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void server() {
		StubServer.start();
	}

	@Before
	public void tasksRunInTurn() {
		// Runnable::run executes each AsyncTask body inline. The feedback test swaps in a queue
		// and then restores this.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private SettingActivity settings() {
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Each call takes the next started intent, so calls must follow the order of the taps.
	 */
	private Intent started() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void updateCheckOffersTheNewerVersionAndDownloadsIt() throws Exception {
		// The check compares the installed version with the one the server reports, 1.1 here, and
		// offers it in a dialog showing the version and the change list.
		settings().findViewById(R.id.update_new_layout).performClick();
		idle();
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("新版本：1.1", ((TextView) offer.findViewById(R.id.tv_update_version)).getText().toString());
		assertEquals("新增主题搭配\n修复若干问题", ((TextView) offer.findViewById(R.id.tv_update_content)).getText().toString());
		Button update = offer.findViewById(R.id.btn_update);
		assertEquals("立即更新", update.getText().toString());

		// The download also runs inline, so after idle the progress reads 100% and an install
		// intent has been started. The downloaded bytes must equal the server's file under
		// stubs/server.
		update.performClick();
		idle();
		assertEquals("100%", ((TextView) offer.findViewById(R.id.tv_update_apk)).getText().toString());
		Intent install = started();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertArrayEquals(Files.readAllBytes(new File("stubs/server/goodstar-1.1.apk").toPath()), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void updateCheckOnTheNewestVersionSaysSo() {
		SettingActivity activity = settings();
		// Setting the installed versionName to the served 1.1 leaves nothing newer; it is read
		// when the row is tapped.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1";
		activity.findViewById(R.id.update_new_layout).performClick();
		idle();
		assertEquals("您当前的客户端已经是最新版本哦！", ShadowToast.getTextOfLatestToast());
	}

	/** An offer as any reply's head brings it. */
	private void offer(String isForce) {
		NewReturnHead head = new NewReturnHead();
		// Only the version and the force flag are filled in: "N" gives an ordinary offer and "Y" a
		// forced one.
		head.clientUpdate = new NewReturnHead.ClientUpdate();
		head.clientUpdate.versionId = "1.1";
		head.clientUpdate.isForce = isForce;
		// The head travels under KEY_UPDATE_HEAD in an UPDATE_ACTION broadcast; idle delivers it.
		app.sendBroadcast(new Intent(Alrinor.UPDATE_ACTION).putExtra(UpdateReceiver.KEY_UPDATE_HEAD, head));
		idle();
	}

	@Test
	public void notAskingAgainHoldsBackLaterOffersButNotAManualCheck() {
		SettingActivity activity = settings();
		activity.findViewById(R.id.update_new_layout).performClick();
		idle();
		Dialog first = ShadowDialog.getLatestDialog();
		((CheckBox) first.findViewById(R.id.cb_update_reminder)).performClick();
		first.findViewById(R.id.btn_cancel).performClick();
		assertFalse(AlrinorPreferences.isShownUpdateDialog(app));

		offer("N");
		// With that preference off, the broadcast offer stays hidden, yet the manual check below
		// still opens a dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		activity.findViewById(R.id.update_new_layout).performClick();
		idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void forcedOfferCannotBeDismissedAndItsExitClosesTheScreens() {
		SettingActivity activity = settings();
		offer("Y");
		Dialog forced = ShadowDialog.getLatestDialog();
		assertEquals("需要更新", ((TextView) forced.findViewById(R.id.tv_update_title)).getText().toString());
		// A forced offer hides the reminder box and cannot be cancelled. Its cancel button reads
		// as exit and finishes the activity.
		assertEquals(View.GONE, forced.findViewById(R.id.cb_update_reminder).getVisibility());
		assertFalse(shadowOf(forced).isCancelable());
		Button exit = forced.findViewById(R.id.btn_cancel);
		assertEquals("退出", exit.getText().toString());
		exit.performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void clearCacheEmptiesTheImageFolder() throws Exception {
		// External storage is marked mounted before the path is built. One file is then placed in
		// the image folder for clearing to delete.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File img = new File(AppUtil.getSDPath() + "/alrinor_app/img/1234");
		img.getParentFile().mkdirs();
		Files.write(img.toPath(), new byte[] { 1, 2, 3 });
		settings().findViewById(R.id.clear_sd_cache_layout).performClick();
		idle();
		assertFalse(img.exists());
		assertEquals("已经清空缓存", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void suitTypesAndMessageSwitchAreSaved() {
		// Array positions match grid positions, and both types start selected.
		SuitTypeData.saveSuitTypes(app, new boolean[] { true, true });
		SettingActivity activity = settings();
		GridView grid = activity.findViewById(R.id.cloth_list_filter_gv);
		CheckBox men = (CheckBox) grid.getAdapter().getView(0, null, grid);
		assertTrue(men.isChecked());
		assertTrue(men.getButtonDrawable().getIntrinsicHeight() > 0);
		// Choices are saved as position strings, so unticking position 0 of {true, true} leaves
		// {"1"}.
		men.performClick();
		assertArrayEquals(new String[] { "1" }, AlrinorPreferences.getCurrentSuitTypes(app));

		activity.findViewById(R.id.update_msg_switch).performClick();
		assertFalse(AlrinorPreferences.isMsgUpdateOpened(app));
	}

	@Test
	public void aSuitTypeBoxRecycledForTheOtherTypeKeepsBothChoices() {
		SuitTypeData.saveSuitTypes(app, new boolean[] { true, false });
		GridView grid = settings().findViewById(R.id.cloth_list_filter_gv);
		// Position 0's view is reused for position 1. It must show position 1's unticked state,
		// and the rebinding must leave the saved {"0"} as it was.
		View men = grid.getAdapter().getView(0, null, grid);
		assertFalse(((CheckBox) grid.getAdapter().getView(1, men, grid)).isChecked());
		assertArrayEquals(new String[] { "0" }, AlrinorPreferences.getCurrentSuitTypes(app));
	}

	@Test
	public void rowsOpenTheirScreens() {
		SettingActivity activity = settings();
		// Each row starts its own screen. Help carries help=true, and share opens a ShareDialog
		// instead of an activity.
		activity.findViewById(R.id.my_city_layout).performClick();
		assertEquals(CitySetActivity.class.getName(), started().getComponent().getClassName());
		activity.findViewById(R.id.help_layout).performClick();
		Intent help = started();
		assertEquals(GuideActivity.class.getName(), help.getComponent().getClassName());
		assertTrue(help.getBooleanExtra("help", false));
		activity.findViewById(R.id.user_feedback_layout).performClick();
		assertEquals(UserFeedBackActivity.class.getName(), started().getComponent().getClassName());
		activity.findViewById(R.id.about_alrinor_layout).performClick();
		assertEquals(AboutActivity.class.getName(), started().getComponent().getClassName());
		activity.findViewById(R.id.share_alrinor_layout).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
	}

	@Test
	public void helpPageLoadsItsAssetOnTheMainThread() throws Exception {
		// The page name and the title travel in the intent extras.
		Intent intent = new Intent(app, HelpActivity.class).putExtra(HelpActivity.WEBVIEW_HTML_NAME_KEY, "1.html")
				.putExtra(HelpActivity.WEBVIEW_TITLE_KEY, "购物声明");
		HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		WebView web = activity.findViewById(R.id.help_web_view);
		// Polls up to 50 times, sleeping 100 ms and idling each round, until the WebView records a
		// URL; the progress dialog must be closed by then.
		for (int i = 0; i < 50 && shadowOf(web).getLastLoadedUrl() == null; i++) {
			Thread.sleep(100);
			idle();
		}
		assertEquals("file:///android_asset/1.html", shadowOf(web).getLastLoadedUrl());
		assertEquals("购物声明", ((TextView) activity.findViewById(R.id.loc_pg_ttl_m)).getText().toString());
		assertFalse(HelpActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void exitConfirmClosesTheScreens() {
		SettingActivity activity = settings();
		// Dialog id 0 is the exit confirmation, and its positive button finishes the screen.
		activity.showDialog(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void feedbackIsRefusedEmptyCancelledWithItsProgressAndReachesTheServerWithContent() {
		UserFeedBackActivity activity = Robolectric.buildActivity(UserFeedBackActivity.class).setup().get();
		int before = StubServer.feedbacks().size();
		// An empty submission is refused with a toast and nothing reaches the server.
		activity.findViewById(R.id.feed_back_submit_btn).performClick();
		assertEquals("对不起！您还未输入内容，不能提交！", ShadowToast.getTextOfLatestToast());
		assertEquals(before, StubServer.feedbacks().size());

		((EditText) activity.findViewById(R.id.feed_back_content_et)).setText("希望多些雨天搭配");
		((EditText) activity.findViewById(R.id.feed_back_phone_et)).setText("13800138000");
		List<Runnable> queued = new ArrayList<Runnable>();
		// Tasks are queued rather than run, so the progress dialog can be cancelled before the
		// request executes. Running the queue afterwards must send nothing, and the toast count
		// stays at the single refusal toast.
		ShadowPausedAsyncTask.overrideExecutor(queued::add);
		activity.findViewById(R.id.feed_back_submit_btn).performClick();
		ShadowDialog.getLatestDialog().cancel();
		idle();
		queued.forEach(Runnable::run);
		idle();
		assertEquals(before, StubServer.feedbacks().size());
		assertEquals(1, ShadowToast.shownToastCount());
		assertFalse(activity.isFinishing());

		// With inline execution restored, the feedback reaches the server with its content and
		// phone, the success toast shows and the screen finishes.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity.findViewById(R.id.feed_back_submit_btn).performClick();
		idle();
		assertEquals("希望多些雨天搭配", StubServer.feedbacks().get(before).get("content").getAsString());
		assertEquals("13800138000", StubServer.feedbacks().get(before).get("mobilePhone").getAsString());
		assertEquals("提交成功！感谢您的参与！", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
