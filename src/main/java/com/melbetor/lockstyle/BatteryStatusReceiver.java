package com.melbetor.lockstyle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BatteryStatusReceiver extends BroadcastReceiver {
	final BatteryMonitor owner;

	BatteryStatusReceiver(BatteryMonitor paramBatteryMonitor) {
		this.owner = paramBatteryMonitor;
	}

	/**
	 * Stores status, level and scale on the owner before notifying, so the listener and later
	 * readers see the same values. Missing extras read as 0.
	 */
	public void onReceive(Context paramContext, Intent paramIntent) {
		String str = paramIntent.getAction();
		if (Intent.ACTION_BATTERY_CHANGED.equals(str)) {
			int i = paramIntent.getIntExtra("status", 0);
			int j = paramIntent.getIntExtra("level", 0);
			int k = paramIntent.getIntExtra("scale", 0);
			BatteryMonitor localBatteryMonitor = this.owner;
			localBatteryMonitor.batteryStatus = i;
			localBatteryMonitor.batteryLevel = j;
			localBatteryMonitor.batteryScale = k;
			if (this.owner.listener != null)
				this.owner.listener.onBatteryChanged(i, j, k);
		}
	}
}
