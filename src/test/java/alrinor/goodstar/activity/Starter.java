/*
 * Test helper that drives the app as a user would under Robolectric's paused main looper.
 * Activities are built with buildActivity, and time moves forward by stepping the main looper.
 * Started intents are polled and then opened with follow, and views are found by id to tap tabs
 * and read text. Its only state is the application and the splash launched last. The await methods
 * fail after 300 steps, which is about 30 seconds of looper time.
 */
package alrinor.goodstar.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import alrinor.goodstar.R;

/**
 * Drives the start as a user would under Robolectric: launches the splash, lets time pass, follows
 * started activities, taps the guide's last page and the bottom tabs, and reads what screens show.
 */
public class Starter {

	final Application app = RuntimeEnvironment.getApplication();
	/** The splash launched last. */
	Activity current;

	public SplashActivity launch() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		current = splash;
		return splash;
	}

	public void idle() {
		// Runs every task already due on the main looper without moving the clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets 100 ms pass on the main looper and gives background tasks a moment. */
	public void step() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		try {
			// The short real sleep gives work on other threads time to progress before the next
			// step; an interrupt sets the thread's flag again instead of being lost.
			Thread.sleep(10);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Polls for and consumes the next started intent. Each hit is taken off the queue, so a second
	 * call waits for a later start.
	 */
	public Intent awaitStarted() {
		for (int i = 0; i < 300; i++) {
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			step();
		}
		throw new AssertionError("no activity was started");
	}

	/**
	 * Returns the latest alert dialog once it is showing, and keeps waiting past an earlier dialog
	 * that was dismissed.
	 */
	public AlertDialog awaitDialog() {
		for (int i = 0; i < 300; i++) {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) {
				return dialog;
			}
			step();
		}
		throw new AssertionError("no dialog was shown");
	}

	/** Opens the activity an intent names, as the system would. */
	public Activity follow(Intent intent) {
		try {
			// asSubclass throws ClassCastException if the named class is not an Activity; an
			// unknown class name becomes an AssertionError.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public AlrinorActivityGroup openMain() {
		return (AlrinorActivityGroup) follow(new Intent(app, AlrinorActivityGroup.class));
	}

	/** The guide's last page, the one that takes a tap. */
	public View lastGuidePage(GuideActivity guide) {
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		// Jumps straight to the last page without animation, then idles so the pager lays it out.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
		idle();
		// The page is found as the pager child that has a click listener, not by position, because
		// a ViewPager also keeps neighbouring pages as children.
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).hasOnClickListeners()) {
				return pager.getChildAt(i);
			}
		}
		throw new AssertionError("the last guide page is not shown");
	}

	Gallery gallery(AlrinorActivityGroup group) {
		return (Gallery) group.findViewById(R.id.galleryBar);
	}

	/** Titles of the tabs the bottom gallery shows, left to right. */
	public List<String> tabTitles(AlrinorActivityGroup group) {
		List<String> titles = new ArrayList<String>();
		Gallery gallery = gallery(group);
		for (int i = 0; i < gallery.getChildCount(); i++) {
			titles.add(tabText(gallery.getChildAt(i)).getText().toString());
		}
		return titles;
	}

	/** The underlined (selected) tab's title. */
	public String selectedTitle(AlrinorActivityGroup group) {
		Gallery gallery = gallery(group);
		for (int i = 0; i < gallery.getChildCount(); i++) {
			TextView title = tabText(gallery.getChildAt(i));
			// The colour is compared as a full ARGB int, so only an exact match, alpha included,
			// counts as selected.
			if (title.getCurrentTextColor() == 0xFFFF9900) {
				return title.getText().toString();
			}
		}
		// Null when no shown tab has that colour.
		return null;
	}

	TextView tabText(View tab) {
		return (TextView) tab.findViewById(R.id.btn_tab_bottom_text);
	}

	/**
	 * Taps the shown tab with this title: selects its position, as the gallery does once a tap has
	 * scrolled it to the middle (the scroll itself never ends under Robolectric's frozen clock).
	 */
	public void tapTab(AlrinorActivityGroup group, String title) {
		Gallery gallery = gallery(group);
		for (int i = 0; i < gallery.getChildCount(); i++) {
			View tab = gallery.getChildAt(i);
			if (title.equals(tabText(tab).getText().toString())) {
				// getPositionForView gives the adapter position, which can differ from the child
				// index i.
				gallery.setSelection(gallery.getPositionForView(tab));
				// Five 100 ms steps let the work posted by the selection run.
				for (int j = 0; j < 5; j++) {
					step();
				}
				return;
			}
		}
		throw new AssertionError("no tab " + title + " shown in " + tabTitles(group));
	}

	/** Texts shown in the hosted tab, in layout order. */
	public List<String> shownTexts(AlrinorActivityGroup group) {
		List<String> texts = new ArrayList<String>();
		collectTexts(group.findViewById(R.id.Container), texts);
		return texts;
	}

	void collectTexts(View view, List<String> texts) {
		// A hidden or gone view is skipped along with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// TextViews with empty text are left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
