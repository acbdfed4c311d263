/*
 * Robolectric tests of the tab host activity, driven through Starter. The first test opens the
 * main screen and checks the hosted activity, the tab titles, the selected tab, the service's
 * static reference to the group and the repeating alarm, then switches tabs. The second starts the
 * group with a page id extra. The third checks that the exit call finishes both a separate
 * activity and the hosted tab.
 */
package alrinor.goodstar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import alrinor.goodstar.service.MessageService;
import alrinor.goodstar.util.AppUtil;

/**
 * The main tab screen: the home tab first, tab switching, the notification's tab, and the exit
 * broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void mainScreenOpensHomeAndATappedTabShowsItsScreen() {
		Starter starter = new Starter();
		AlrinorActivityGroup group = starter.openMain();
		assertEquals("alrinor.goodstar.activity.recommend.RecommendActivity",
				group.getLocalActivityManager().getCurrentActivity().getClass().getName());
		// containsAll checks only that each title is present, so extra or repeated tabs still
		// pass.
		assertTrue(starter.tabTitles(group).containsAll(Arrays.asList(BottomGalleryAdapter.Titles)));
		assertEquals("首页推荐", starter.selectedTitle(group));
		assertSame(group, MessageService.alrinorActivityGroup);
		// The next scheduled alarm must repeat at the service's query interval and target the
		// message service.
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(
				(AlarmManager) starter.app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(MessageService.QUERY_TIME_DISTANCE, alarm.getIntervalMs());
		assertEquals(MessageService.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		starter.tapTab(group, "随便看看");
		assertEquals("alrinor.goodstar.activity.starshow.StarShowActivity",
				group.getLocalActivityManager().getCurrentActivity().getClass().getName());
		starter.tapTab(group, "设置");
		assertEquals("alrinor.goodstar.activity.setting.SettingActivity",
				group.getLocalActivityManager().getCurrentActivity().getClass().getName());
		assertEquals("设置", starter.selectedTitle(group));
		// The shown texts are the failure message, so a failed check prints what the tab showed.
		assertTrue(starter.shownTexts(group).toString(), starter.shownTexts(group).contains("功能设置"));
	}

	@Test
	public void notificationPageIdOpensTheMessagesTab() {
		Starter starter = new Starter();
		AlrinorActivityGroup group = Robolectric.buildActivity(AlrinorActivityGroup.class,
				new Intent(starter.app, AlrinorActivityGroup.class).putExtra("PAGE_ID", 1073741826)).setup().get();
		// idle lets the group's posted work run before the current tab is read.
		starter.idle();
		assertEquals("alrinor.goodstar.activity.message.MessageActivity",
				group.getLocalActivityManager().getCurrentActivity().getClass().getName());
		assertEquals("消息", starter.selectedTitle(group));
	}

	@Test
	public void exitBroadcastClosesOpenScreens() {
		Starter starter = new Starter();
		AlrinorActivityGroup group = starter.openMain();
		Activity tab = group.getLocalActivityManager().getCurrentActivity();
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
				new Intent(starter.app, GuideActivity.class).putExtra("help", true)).setup().get();
		AppUtil.exit(starter.app);
		// idle lets the exit broadcast reach both activities before their finishing state is
		// checked.
		starter.idle();
		assertTrue(guide.isFinishing());
		// the hosted tab finishes too (on a device its finish also closes the group)
		assertTrue(tab.isFinishing());
	}
}
