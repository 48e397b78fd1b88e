/*
 * Drives the lock screen with Robolectric through the same path the system takes, then checks one
 * behaviour per test: window and keys, the clock, the text sweep, the tab drag and the charge
 * display. The main looper is paused, so posted work and broadcasts run only inside idle and
 * advance. Every test must call startLockScreen, because the @After step reads the field it sets.
 */
package com.melbetor.lockstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.time.Duration;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// Text is measured for real only in native graphics.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<ZyScreenSaver> lockScreen;

	/** As the user does: open the settings screen, then the screen goes off. */
	private ActivityController<ZyScreenSaver> startLockScreen() {
		Robolectric.setupActivity(Zypingbao.class);
		// Robolectric records startService without running the service, so the test builds it from
		// that intent; create registers its screen-off receiver.
		Robolectric.buildService(ZyScreenService.class, shadowOf(app).getNextStartedService()).create();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Broadcasts go through the paused main looper, so the receiver and its launch of the lock
		// screen run only here.
		idle();
		// The receiver's startActivity is only recorded; building from that intent creates the
		// activity with the intent it carried.
		lockScreen = Robolectric.buildActivity(ZyScreenSaver.class, shadowOf(app).getNextStartedActivity());
		return lockScreen.setup();
	}

	/** BatteryMonitor is one for the process: its receiver goes with the activity, as on a device. */
	@After
	public void closeLockScreen() {
		if (!lockScreen.get().isDestroyed()) {
			lockScreen.pause().stop().destroy();
		}
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void advance(long millis) {
		// Moves the looper's clock forward and runs each delayed post that falls due on the way.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void lockScreenIsFullScreenAndConsumesKeys() {
		ActivityController<ZyScreenSaver> controller = startLockScreen();
		ZyScreenSaver saver = controller.get();
		idle();

		assertTrue((saver.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertNull(saver.getActionBar());
		assertTrue(saver.findViewById(R.id.mylockview).isShown());
		// true means the activity consumed the Back press, and it is still not finishing after the
		// release.
		assertTrue(saver.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		saver.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(saver.isFinishing());
		// The InterstitialAd class in use sets loaded on loadAd and clears it on show, so false
		// here means the ad was loaded and then shown.
		assertFalse(saver.firstAd.isLoaded());
		assertTrue(SettingsTest.logged("InterstitialAd", "shown YOUR_AD_UNIT_ID_1"));
		assertTrue(SettingsTest.logged("AnalyticsAgent", "onStartSession ZyScreenSaver"));

		controller.pause().stop().destroy();
		assertTrue(SettingsTest.logged("AnalyticsAgent", "onEndSession ZyScreenSaver"));
		assertTrue(SettingsTest.logged("InterstitialAd", "shown YOUR_AD_UNIT_ID_2"));
	}

	// The app's System.currentTimeMillis() follows Robolectric's clock only when its classes are
	// instrumented.
	@Test
	@Config(instrumentedPackages = "com.melbetor.lockstyle")
	public void clockFollowsHourFormatAndMinutes() {
		ContentResolver resolver = app.getContentResolver();
		Settings.System.putString(resolver, Settings.System.TIME_12_24, "24");
		Calendar at = Calendar.getInstance();
		at.set(2026, Calendar.DECEMBER, 15, 14, 5, 0);
		// 14:05:00 in the default time zone, read back by the clock through
		// System.currentTimeMillis.
		SystemClock.setCurrentTimeMillis(at.getTimeInMillis());
		ZyScreenSaver saver = startLockScreen().get();
		TextView time = saver.findViewById(R.id.time);
		TextView amPm = saver.findViewById(R.id.am_pm);

		assertEquals("14:05", time.getText().toString());
		assertEquals(View.GONE, amPm.getVisibility());

		Settings.System.putString(resolver, Settings.System.TIME_12_24, "12");
		// notifyChange reaches the clock's observer, which runs when the looper idles.
		resolver.notifyChange(Settings.System.getUriFor(Settings.System.TIME_12_24), null);
		idle();
		assertEquals("2:05", time.getText().toString());
		assertEquals(View.VISIBLE, amPm.getVisibility());
		// Index 1 of the AM/PM strings is PM, the half that 14:05 falls in.
		assertEquals(new DateFormatSymbols().getAmPmStrings()[1], amPm.getText().toString());

		advance(60_000);
		// Robolectric sends no minute tick, so the test sends one after moving the clock to 14:06.
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		idle();
		assertEquals("2:06", time.getText().toString());
	}

	/** Where the coloured band ends in the text, -1 where there is none. */
	private static int bandEnd(TextView view) {
		Spanned text = (Spanned) view.getText();
		// -1 stays when the text has no ForegroundColorSpan; with several spans the largest end
		// wins, so spans ending at 3, 4 and 5 give 5.
		int end = -1;
		for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
			end = Math.max(end, text.getSpanEnd(span));
		}
		return end;
	}

	@Test
	public void slideTextSweepsWhileResumed() {
		ActivityController<ZyScreenSaver> controller = startLockScreen();
		TextView slide = controller.get().findViewById(R.id.slide_text);
		// 100 ms of posts have run, so a band is already drawn.
		advance(100);

		int end = bandEnd(slide);
		assertTrue(end > 0);
		advance(100);
		// Each further 100 ms moves the band's end one character on.
		assertEquals(end + 1, bandEnd(slide));
		// The text fits the inner width at its size but not one pixel larger, so the chosen size
		// is the largest that fits to within a pixel.
		int inner = slide.getWidth() - slide.getPaddingLeft() - slide.getPaddingRight();
		String text = slide.getText().toString();
		assertTrue(inner > 0 && slide.getPaint().measureText(text) <= inner);
		slide.getPaint().setTextSize(slide.getTextSize() + 1);
		assertTrue(slide.getPaint().measureText(text) > inner);

		controller.pause();
		// Ten steps' worth of time, yet the band stays where pause left it, because pause emptied
		// slideHandler.
		advance(1000);
		assertEquals(end + 1, bandEnd(slide));
	}

	private static void drag(View root, View tab, float distance) {
		int[] at = new int[2];
		tab.getLocationInWindow(at);
		// Tab centre in window coordinates, which is what the decor view takes in
		// dispatchTouchEvent.
		float x = at[0] + tab.getWidth() / 2f;
		float y = at[1] + tab.getHeight() / 2f;
		root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + distance, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + distance, y, 0));
	}

	@Test
	public void draggingTabToTheEndUnlocks() {
		ZyScreenSaver saver = startLockScreen().get();
		View root = saver.getWindow().getDecorView();
		View slider = saver.findViewById(R.id.slider);
		View tab = saver.findViewById(R.id.SlideTab);

		// Half way the slider vibrates for 30 ms but springs back to scroll 0 and does not unlock.
		drag(root, tab, slider.getWidth() / 2f);
		assertEquals(30L, shadowOf((Vibrator) saver.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertFalse(saver.isFinishing());
		assertEquals(0, slider.getScrollX());

		drag(root, tab, slider.getWidth());
		assertTrue(saver.isFinishing());
	}

	private void sendBattery(int status, int level, int scale) {
		// Sent as a plain broadcast and delivered on idle; on a device this action is sticky and
		// only the system may send it.
		Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
		intent.putExtra(BatteryManager.EXTRA_STATUS, status);
		intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
		intent.putExtra(BatteryManager.EXTRA_SCALE, scale);
		app.sendBroadcast(intent);
		idle();
	}

	@Test
	public void chargingShowsStepsAndPercentage() {
		ActivityController<ZyScreenSaver> controller = startLockScreen();
		ZyScreenSaver saver = controller.get();
		ImageView icon = saver.findViewById(R.id.charge_icon);
		TextView text = saver.findViewById(R.id.charge_text);

		// Level 90 of 200 shows 45%, and refresh sets firstFrame to 3*90/200 = 1.
		sendBattery(BatteryManager.BATTERY_STATUS_CHARGING, 90, 200);
		assertEquals(View.VISIBLE, icon.getVisibility());
		assertEquals(saver.getString(R.string.charging) + "(45%)", text.getText().toString());
		int frame = shadowOf(icon.getBackground()).getCreatedFromResId();
		advance(1000);
		assertTrue(frame != shadowOf(icon.getBackground()).getCreatedFromResId());

		controller.pause();
		advance(1000);
		assertEquals(View.GONE, icon.getVisibility());
		// resume takes BatteryMonitor's last reading, so 45% comes back with no new broadcast.
		controller.resume();
		idle();
		assertEquals(View.VISIBLE, text.getVisibility());
		assertEquals(saver.getString(R.string.charging) + "(45%)", text.getText().toString());

		// A full battery gives firstFrame 3, the last frame.
		sendBattery(BatteryManager.BATTERY_STATUS_FULL, 200, 200);
		advance(1000);
		assertEquals(saver.getString(R.string.charging_complete), text.getText().toString());

		sendBattery(BatteryManager.BATTERY_STATUS_DISCHARGING, 150, 200);
		assertEquals(View.GONE, icon.getVisibility());
		assertEquals(View.GONE, text.getVisibility());
	}
}
