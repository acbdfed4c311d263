/*
 * Robolectric tests of app start-up, driven through Starter. They cover first and second launch
 * routing, failure handling of the database copy, the no-network dialog and both its buttons, the
 * guide in help mode, and the index screen's dialog. Preferences and the copied database file are
 * checked directly to confirm the side effects.
 */
package alrinor.goodstar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import alrinor.goodstar.AlrinorPreferences;
import alrinor.goodstar.common.AlrinorException;
import alrinor.goodstar.util.FileUtil;

/**
 * The start as a user sees it: splash, first-run guide and the way to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void firstStartGoesThroughTheGuideAndTheSecondStraightToTheMainScreen() {
		Starter starter = new Starter();
		SplashActivity splash = starter.launch();
		Intent toGuide = starter.awaitStarted();
		assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// the bundled database was copied on the way
		assertTrue(AlrinorPreferences.isDBCopyed(starter.app));
		// A non-empty file at the database path shows that the copy wrote data, not just that the
		// flag was set.
		assertTrue(starter.app.getDatabasePath("alrinor_service.db").length() > 0);

		GuideActivity guide = (GuideActivity) starter.follow(toGuide);
		starter.lastGuidePage(guide).performClick();
		assertTrue(guide.isFinishing());
		assertFalse(AlrinorPreferences.isFirst(starter.app));
		assertEquals(AlrinorActivityGroup.class.getName(), starter.awaitStarted().getComponent().getClassName());

		// The second launch in the same test sees the first-run flag cleared, so it goes straight
		// to the main screen.
		starter.launch();
		assertEquals(AlrinorActivityGroup.class.getName(), starter.awaitStarted().getComponent().getClassName());
	}

	@Test
	public void aDatabaseCopyThatFailsIsNotTakenForDone() throws Exception {
		// This stream fails on its first read; copyFile must turn the IOException into
		// AlrinorException instead of returning normally.
		InputStream broken = new InputStream() {
			@Override
			public int read() throws IOException {
				throw new IOException("read error");
			}
		};
		assertThrows(AlrinorException.class, () -> FileUtil.copyFile(broken, File.createTempFile("copy", ".db")));
	}

	@Test
	public void withoutNetworkTheSplashAsksForSettingsOrExit() {
		Starter starter = new Starter();
		ConnectivityManager cm = (ConnectivityManager) starter.app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the splash is made to see no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		SplashActivity splash = starter.launch();
		AlertDialog dialog = starter.awaitDialog();
		assertEquals("目前没有可用的网络连接，请打开网络！", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		// While the dialog is open, the splash must not have started any other activity.
		assertNull(shadowOf(starter.app).getNextStartedActivity());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		starter.idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(starter.app).getNextStartedActivity().getAction());
		// The positive button opens the wireless settings and does not finish the splash.
		assertFalse(splash.isFinishing());

		// A fresh splash is launched to reach the dialog again; current now refers to it, and its
		// negative button must finish it.
		starter.launch();
		AlertDialog again = starter.awaitDialog();
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		starter.idle();
		assertTrue(starter.current.isFinishing());
	}

	@Test
	public void helpModeGuideOnlyCloses() {
		Starter starter = new Starter();
		// Built directly with the help extra, without going through the splash.
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
				new Intent(starter.app, GuideActivity.class).putExtra("help", true)).setup().get();
		starter.lastGuidePage(guide).performClick();
		assertTrue(guide.isFinishing());
		assertNull(shadowOf(starter.app).getNextStartedActivity());
		// The first-run flag stays set, because help mode does not clear it.
		assertTrue(AlrinorPreferences.isFirst(starter.app));
	}

	@Test
	public void indexScreenOpensWithItsTranslucentDialog() {
		// setup runs the full create, start and resume cycle, after which the latest dialog must
		// be showing.
		Robolectric.buildActivity(IndexActivity.class).setup();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
