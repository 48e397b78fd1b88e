/*
 * Tracks battery state by registering a receiver for ACTION_BATTERY_CHANGED on the given context.
 * The receiver writes the latest status, level and scale into this object's fields and forwards
 * them to the listener if one is set. The registered flag makes repeated register or unregister
 * calls do nothing, so the receiver is never registered twice or unregistered while absent.
 */
package com.melbetor.lockstyle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryMonitor {
	private BroadcastReceiver receiver = new BatteryStatusReceiver(this);
	private Context context = null;
	private static BatteryMonitor instance = null;
	private boolean registered = false;
	BatteryListener listener = null;

	/**
	 * -1 in these three fields means no battery broadcast has arrived yet.
	 */
	int batteryStatus = -1;
	int batteryLevel = -1;
	int batteryScale = -1;

	public static synchronized BatteryMonitor getInstance(Context context) {
		if (instance == null) {
			instance = new BatteryMonitor(context);
		}
		return instance;
	}

	public BatteryMonitor(Context context) {
		this.context = context;
	}

	public void register() {
		if (registered == false) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_BATTERY_CHANGED);
			context.registerReceiver(receiver, filter);
			registered = true;
		}
	}

	public void unregister() {
		if (registered == true) {
			context.unregisterReceiver(receiver);
			registered = false;
		}
	}

	public void setListener(BatteryListener listener) {
		this.listener = listener;
	}

}
