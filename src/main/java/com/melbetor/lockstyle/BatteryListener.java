package com.melbetor.lockstyle;

public abstract interface BatteryListener {
	/**
	 * level divided by scale gives the charge fraction.
	 */
	public abstract void onBatteryChanged(int status, int level, int scale);
}
