/*
 * Receives battery broadcasts for a BatteryMonitor, copying the status, level and scale extras
 * into its fields and passing them to its listener.
 */
package com.melbetor.lockstyle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryStatusReceiver extends BroadcastReceiver {
	final BatteryMonitor owner;

	BatteryStatusReceiver(BatteryMonitor owner) {
		this.owner = owner;
	}

	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			// A missing extra reads as 0, unlike the monitor's -1 before any broadcast.
			int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
			this.owner.batteryStatus = status;
			this.owner.batteryLevel = level;
			this.owner.batteryScale = scale;
			if (this.owner.listener != null)
				this.owner.listener.onBatteryChanged(status, level, scale);
		}
	}
}
