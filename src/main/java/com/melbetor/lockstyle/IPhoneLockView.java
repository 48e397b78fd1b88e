/*
 * Finds the lock screen's parts after inflation and runs two timed jobs on separate handlers: the
 * text sweep on slideHandler and the charge display on chargeHandler. updateBattery only stores a
 * reading; refresh turns it into firstFrame and a message to chargeHandler. resume reloads the
 * last reading from the shared BatteryMonitor and posts the sweep's start. pause empties
 * slideHandler and sends chargeHandler what refresh sends when not charging.
 */
package com.melbetor.lockstyle;

import android.app.Activity;
import android.content.Context;
import android.os.BatteryManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The lock screen's view: clock, charge display, slide-to-unlock text and the sliding tab.
 */
public class IPhoneLockView extends FrameLayout {
	// The sweeping band, place 1 to 5, brightest in the middle; the plain text is grey.
	private static final int[] HIGHLIGHT_COLORS = { 0xFFA8A8A8, 0xFFD0D0D0, 0xFFFFFFFF, 0xFFD0D0D0,
			0xFFA8A8A8 };

	Context context;

	TextView slideTextView;
	String slideText;
	int textLength;
	int highlightPos = 0;
	boolean textSizeFixed = false;
	Handler slideHandler = new Handler();
	private TitleAnimator titleAnimator = new TitleAnimator(this);

	ImageView chargeIcon;
	TextView chargeText;
	int[] chargeFrames = { R.drawable.charge_0, R.drawable.charge_1, R.drawable.charge_2,
			R.drawable.charge_3 };
	int firstFrame = 0;
	int lastFrame = chargeFrames.length - 1;
	int frameIndex = 0;
	boolean chargeAnimating = false;
	LockViewHandler chargeHandler = new LockViewHandler(this);
	ProgressTicker chargeTicker = new ProgressTicker(this);
	int batteryStatus;
	int batteryLevel;
	int batteryScale;

	public IPhoneLockView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		slideTextView = (TextView) findViewById(R.id.slide_text);
		chargeIcon = (ImageView) findViewById(R.id.charge_icon);
		chargeText = (TextView) findViewById(R.id.charge_text);
		((SlidingTabLock) findViewById(R.id.slider)).setLockView(this);
	}

	int highlightColor(int place) {
		// place runs 1 to 5; place 3 reads index 2, the white middle, and 0 or 6 is out of range.
		return HIGHLIGHT_COLORS[place - 1];
	}

	void updateBattery(int status, int level, int scale) {
		batteryStatus = status;
		batteryLevel = level;
		batteryScale = scale;
	}

	/**
	 * While charging, the frame cycle runs from the present charge to the last frame.
	 */
	void refresh() {
		if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING
				|| batteryStatus == BatteryManager.BATTERY_STATUS_FULL) {
			// Multiplying first keeps precision: level 90 of scale 200 gives 3*90/200 = 270/200 =
			// 1 in integer division, and 200 of 200 gives 3, the last frame.
			firstFrame = lastFrame * batteryLevel / batteryScale;
			chargeHandler.sendEmptyMessage(100);
		} else {
			chargeHandler.sendEmptyMessage(200);
		}
	}

	void resume() {
		BatteryMonitor monitor = BatteryMonitor.getInstance(context);
		// Only a reading other than -1 is copied and refreshed; otherwise the charge display keeps
		// its state.
		if (monitor.batteryStatus != -1) {
			updateBattery(monitor.batteryStatus, monitor.batteryLevel, monitor.batteryScale);
			refresh();
		}
		slideHandler.post(new DeferredStarter(new TaskOwner(this)));
	}

	void start() {
		slideHandler.post(titleAnimator);
	}

	void pause() {
		// null removes every pending runnable and message on slideHandler, whatever posted it;
		// chargeHandler's queue is not cleared, only sent 200.
		slideHandler.removeCallbacksAndMessages(null);
		chargeHandler.sendEmptyMessage(200);
	}

	/**
	 * The view must have been inflated with its Activity as context, or the cast throws.
	 */
	void unlock() {
		((Activity) context).finish();
	}
}
