/*
 * Scripted walk-through rather than an assertion suite. It starts the stub server and steps the
 * splash until it starts an activity, printing each change of the status text. It then passes the
 * guide if it appears and prints the main screen and every tab. A prompt dialog, if one is
 * showing, is answered with its default-city button. Finally the splash is launched again to print
 * where a second start leads.
 */
package alrinor.goodstar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import alrinor.goodstar.R;
import alrinor.goodstar.stub.StubServer;

/**
 * README's start command: starts the stand-in server, launches the launcher activity, lets the
 * splash and (on a first run) the guide pass, and prints what the main screen and each tab show.
 * Not part of the test suite; run with -Dtest=StartCommand.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {

	@Test
	public void start() {
		StubServer.start();
		Starter starter = new Starter();
		SplashActivity splash = starter.launch();
		TextView status = (TextView) splash.findViewById(R.id.tx_desc);
		String shown = "";
		// Steps in 100 ms slices until the splash starts an activity; the loop has no step limit,
		// so it keeps going for as long as nothing is started.
		while (shadowOf(starter.app).peekNextStartedActivity() == null) {
			starter.step();
			// Prints only when the status changes, so repeated steps don't print the same line
			// again.
			if (!shown.equals(status.getText().toString())) {
				shown = status.getText().toString();
				System.out.println("splash: " + shown);
			}
		}
		Intent next = starter.awaitStarted();
		if (next.getComponent().getClassName().equals(GuideActivity.class.getName())) {
			GuideActivity guide = (GuideActivity) starter.follow(next);
			System.out.println("guide: first run, tapping its last page");
			starter.lastGuidePage(guide).performClick();
			next = starter.awaitStarted();
		}
		assertEquals(AlrinorActivityGroup.class.getName(), next.getComponent().getClassName());
		AlrinorActivityGroup group = (AlrinorActivityGroup) starter.follow(next);
		settle(starter);
		System.out.println("main screen, bottom gallery shows " + starter.tabTitles(group));
		show(starter, group);
		// getLatestDialog may be null or an older closed dialog; only a dialog that is still
		// showing is answered.
		Dialog prompt = ShadowDialog.getLatestDialog();
		if (prompt != null && prompt.isShowing()) {
			List<String> texts = new ArrayList<String>();
			starter.collectTexts(prompt.getWindow().getDecorView(), texts);
			System.out.println("dialog " + texts + ": tapping the default city");
			prompt.findViewById(R.id.now_city_set_button).performClick();
			settle(starter);
			show(starter, group);
		}
		for (String title : new String[] { "消息", "设置", "随便看看", "首页推荐" }) {
			starter.tapTab(group, title);
			settle(starter);
			show(starter, group);
		}
		starter.launch();
		System.out.println("second start: splash, then "
				+ starter.awaitStarted().getComponent().getShortClassName());
	}

	private void settle(Starter starter) {
		// Thirty steps give about three seconds of main-looper time plus 300 ms of real sleep.
		for (int i = 0; i < 30; i++) {
			starter.step();
		}
	}

	private void show(Starter starter, AlrinorActivityGroup group) {
		System.out.println("[" + starter.selectedTitle(group) + "] "
				+ group.getLocalActivityManager().getCurrentActivity().getClass().getSimpleName()
				+ " shows " + starter.shownTexts(group));
	}
}
