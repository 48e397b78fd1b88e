/*
 * Shows the current time and drives an AmPmLabel from the same reading. An observer on the
 * 12/24-hour setting and a receiver for minute ticks, clock changes and time-zone changes keep
 * them current, and both exist only between attach and detach. onFinishInflate must run before
 * attach, as refreshFormat and updateTime use the text view and label it sets.
 */
package com.melbetor.lockstyle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * The lock screen's clock: the time in the system's 12/24-hour format, with the AM/PM label in
 * 12-hour mode only.
 */
public class DigitalClock extends LinearLayout {
	Context context;
	TextView timeView;
	AmPmLabel amPmLabel;
	String format;
	private ClockContentObserver formatObserver;

	/**
	 * ACTION_TIME_TICK comes once a minute and only to receivers registered in code; all three
	 * actions redraw with the current pattern.
	 */
	private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			updateTime();
		}
	};

	public DigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		timeView = (TextView) findViewById(R.id.time);
		amPmLabel = new AmPmLabel(this, null);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		formatObserver = new ClockContentObserver(this);
		context.getContentResolver().registerContentObserver(
				Settings.System.getUriFor(Settings.System.TIME_12_24), true, formatObserver);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_TIME_TICK);
		filter.addAction(Intent.ACTION_TIME_CHANGED);
		filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
		context.registerReceiver(timeReceiver, filter);
		// updateTime reads format, so refreshFormat has to come first.
		refreshFormat();
		updateTime();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		context.getContentResolver().unregisterContentObserver(formatObserver);
		context.unregisterReceiver(timeReceiver);
	}

	void refreshFormat() {
		boolean is24Hour = DateFormat.is24HourFormat(context);
		// At 14:05, "kk:mm" gives "14:05" and "h:mm" gives "2:05"; the 12-hour pattern has no
		// AM/PM field, so the label carries it.
		format = is24Hour ? "kk:mm" : "h:mm";
		amPmLabel.setLabelVisible(!is24Hour);
	}

	void updateTime() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		timeView.setText(DateFormat.format(format, calendar));
		amPmLabel.setLabelText(calendar.get(Calendar.AM_PM) == Calendar.AM);
	}
}
