/*
 * Hosts four tab activities inside one screen. The bottom gallery picks a position, onItemSelected
 * maps it to a tab, and switchActivity starts that tab through the LocalActivityManager and puts
 * its window into the container. onCreate also hands this group to MessageService and arms a
 * repeating alarm that starts the service. The tab is always the position modulo 4, so the same
 * tab comes back every four gallery cells. A PAGE_ID extra in the launching intent picks the first
 * position; without it the home position is used.
 */
package alrinor.goodstar.activity;

import android.app.ActivityGroup;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Gallery;

import alrinor.goodstar.R;
import alrinor.goodstar.activity.message.MessageActivity;
import alrinor.goodstar.activity.recommend.RecommendActivity;
import alrinor.goodstar.activity.setting.SettingActivity;
import alrinor.goodstar.activity.starshow.StarShowActivity;
import alrinor.goodstar.service.MessageService;

/**
 * The main screen: the four tabs of BottomGalleryAdapter, hosted one at a time in the container
 * through the LocalActivityManager, chosen in the endless bottom gallery (tab = position % 4).
 */
public class AlrinorActivityGroup extends ActivityGroup implements AdapterView.OnItemSelectedListener {

	/**
	 * Gallery position the screen opens on, near the middle of the endless gallery:
	 * 1073741825 % 4 == 1, the home tab. MessageService's PAGE_ID 1073741826 is the messages tab.
	 */
	private static final int HOME_POSITION = 1073741825;
	/**
	 * The tab activities, in the order of BottomGalleryAdapter.Titles.
	 */
	private static final Class<?>[] TAB_CLASSES = { StarShowActivity.class, RecommendActivity.class,
			MessageActivity.class, SettingActivity.class };

	private FrameLayout container;
	private Gallery gallery;
	private BottomGalleryAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android refuses window features that are
		// requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_group);
		container = (FrameLayout) findViewById(R.id.Container);
		gallery = (Gallery) findViewById(R.id.galleryBar);
		// Each gallery cell is the screen width divided by NUMCOLUMNS_SHOW, so that many cells fit
		// across; for example, 1080 px over 4 columns gives 270 px per cell.
		adapter = new BottomGalleryAdapter(this, getResources().getDisplayMetrics().widthPixels
				/ BottomGalleryAdapter.NUMCOLUMNS_SHOW, Gallery.LayoutParams.MATCH_PARENT);
		gallery.setAdapter(adapter);
		// A fling selects only the tab it stops on.
		gallery.setCallbackDuringFling(false);
		gallery.setOnItemSelectedListener(this);
		// The static field is how the service is given this group, and it is set before the alarm
		// is armed.
		MessageService.alrinorActivityGroup = this;
		startMessageService();
		switchActivity(getIntent().getIntExtra("PAGE_ID", HOME_POSITION));
	}

	/**
	 * MessageService schedules nothing itself: an alarm starts it now and then every
	 * QUERY_TIME_DISTANCE ms.
	 */
	private void startMessageService() {
		// Request code 0 and an equal intent give the same PendingIntent on every onCreate, so
		// setRepeating replaces the earlier alarm instead of adding another. RTC does not wake a
		// sleeping device.
		PendingIntent service = PendingIntent.getService(this, 0, new Intent(this,
				MessageService.class), PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC,
				System.currentTimeMillis(), MessageService.QUERY_TIME_DISTANCE, service);
	}

	/**
	 * Shows the tab of this gallery position (position % 4) in the container and moves the
	 * gallery there; a tab shown before comes back as it was left.
	 */
	public void switchActivity(int position) {
		// Selects without animation; the selection event that follows finds this tab already
		// current and does not start it again.
		gallery.setSelection(position, false);
		// For example, position 1073741827 gives 1073741827 % 4 == 3, which is SettingActivity.
		Class<?> tabClass = TAB_CLASSES[position % TAB_CLASSES.length];
		// The class name is the activity id, which onItemSelected compares with getCurrentId.
		View tabView = getLocalActivityManager().startActivity(tabClass.getName(),
				new Intent(this, tabClass)).getDecorView();
		// Only one tab's window is in the container at a time.
		container.removeAllViews();
		container.addView(tabView, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Called once the gallery has laid out the selected tab's view, which selectItem underlines.
		adapter.selectItem(position);
		if (!TAB_CLASSES[position % TAB_CLASSES.length].getName().equals(getLocalActivityManager()
				.getCurrentId())) {
			switchActivity(position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
