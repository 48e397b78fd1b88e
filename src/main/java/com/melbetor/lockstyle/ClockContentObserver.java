/*
 * On any content change, makes the DigitalClock reload its format before redrawing the time, so
 * the redraw already uses the new format.
 */
package com.melbetor.lockstyle;

import android.database.ContentObserver;
import android.os.Handler;

class ClockContentObserver extends ContentObserver {
	final DigitalClock clock;

	public ClockContentObserver(DigitalClock clock) {
		super(new Handler());
		this.clock = clock;
	}

	public void onChange(boolean selfChange) {
		this.clock.refreshFormat();
		this.clock.updateTime();
	}
}
