package com.melbetor.lockstyle;

import android.database.ContentObserver;
import android.os.Handler;

class ClockContentObserver extends ContentObserver {
	final DigitalClock clock;

	public ClockContentObserver(DigitalClock paramDigitalClock) {
		// The Handler binds to the constructing thread's looper, so onChange runs on that thread.
		super(new Handler());
		this.clock = paramDigitalClock;
	}

	/**
	 * The format is reread first so the update uses the changed setting.
	 */
	public void onChange(boolean paramBoolean) {
		this.clock.refreshFormat();
		this.clock.updateTime();
	}
}
