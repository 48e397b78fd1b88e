/*
 * Callback receiving the battery status, level and scale read from each battery broadcast.
 */
package com.melbetor.lockstyle;

public interface BatteryListener {
	public void onBatteryChanged(int status, int level, int scale);
}
