/*
 * Checks the settings activity Zypingbao and the screen-off path with Robolectric: a first opening
 * turns the lock switch on, saves level 1, asks for the service and shows an interstitial;
 * clicking the switch saves 0 or 1 across openings; and screen-off launches ZyScreenSaver only
 * while the switch is on. Calls into the logging SDK classes are seen through Robolectric's
 * captured log.
 */
package com.melbetor.lockstyle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final Application app = RuntimeEnvironment.getApplication();

	static boolean logged(String tag, String message) {
		// contains, so message need only be part of a logged line; LockScreenTest uses this too.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(message));
	}

	// LevelPrefs caches the first test's preferences; each test starts with none saved.
	@Before
	public void forgetSavedLevel() throws ReflectiveOperationException {
		Field prefs = LevelPrefs.class.getDeclaredField("prefs");
		prefs.setAccessible(true);
		// The field must stay static and named prefs, or getDeclaredField throws and every test
		// fails before it starts.
		prefs.set(null, null);
	}

	@Test
	public void settingsScreenTurnsLockOnStartsServiceAndShowsAds() {
		ActivityController<Zypingbao> controller = Robolectric.buildActivity(Zypingbao.class).setup();
		Zypingbao activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(((CheckBox) activity.findViewById(R.id.mwl)).isChecked());
		// The default 0 comes back as 1, so opening the screen saved level 1 with the switch on.
		assertEquals(1, LevelPrefs.getLevel(activity, 0));
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(ZyScreenService.class.getName(), service.getComponent().getClassName());
		assertArrayEquals(new ImageView[] { activity.findViewById(R.id.img_ad1),
				activity.findViewById(R.id.img_ad2), activity.findViewById(R.id.img_ad3),
				activity.findViewById(R.id.img_ad4) }, activity.adController.slots);
		// The banner's container lies over the layout, which stays.
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(2, content.getChildCount());
		assertEquals(activity.findViewById(R.id.root_container), content.getChildAt(0));
		// loaded false with the shown log means the interstitial was loaded and then shown.
		assertFalse(activity.interstitialAd.isLoaded());
		assertTrue(logged("InterstitialAd", "shown YOUR_INTERSTITIAL_AD_UNIT_ID"));
		assertTrue(logged("StatsAgent", "onResume Zypingbao"));

		controller.pause().stop().destroy();
		assertTrue(logged("StatsAgent", "onPause Zypingbao"));
		assertTrue(logged("InterstitialAd", "shown YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID"));
	}

	@Test
	public void lockSwitchSavesLevel() {
		Zypingbao activity = Robolectric.setupActivity(Zypingbao.class);
		CheckBox mwl = activity.findViewById(R.id.mwl);

		// The switch starts on, so one click turns it off and saves 0; the default -1 shows a
		// value was saved.
		mwl.performClick();
		assertEquals(0, LevelPrefs.getLevel(activity, -1));
		// Opening the screen again keeps the saved choice.
		mwl = Robolectric.setupActivity(Zypingbao.class).findViewById(R.id.mwl);
		assertFalse(mwl.isChecked());
		assertEquals(0, LevelPrefs.getLevel(activity, -1));
		mwl.performClick();
		assertEquals(1, LevelPrefs.getLevel(activity, -1));
	}

	@Test
	public void screenOffStartsLockScreenOnlyWhileSwitchedOn() {
		Zypingbao activity = Robolectric.setupActivity(Zypingbao.class);
		ServiceController<ZyScreenService> service = Robolectric
				.buildService(ZyScreenService.class, shadowOf(app).getNextStartedService()).create();

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(ZyScreenSaver.class.getName(), started.getComponent().getClassName());
		// Starting an activity from a receiver, outside any activity, needs
		// FLAG_ACTIVITY_NEW_TASK; the check is for that flag alone.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());

		((CheckBox) activity.findViewById(R.id.mwl)).setChecked(false);
		// Resolve intents as Android does, so that one naming no activity fails.
		shadowOf(app).checkActivities(true);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		// With the switch off the launch is still tried, but its intent resolves to no activity,
		// so nothing starts and ActivityNotFoundException is logged under the tag Output:.
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(logged("Output:", "ActivityNotFoundException"));

		// Destroying the service must leave no ServiceLaunchReceiver registered.
		service.destroy();
		assertTrue(shadowOf(app).getRegisteredReceivers().stream()
				.noneMatch(wrapper -> wrapper.broadcastReceiver instanceof ServiceLaunchReceiver));
	}
}
