/*
 * On each broadcast it receives, starts an activity in a new task, choosing ZyScreenSaver when the
 * saved level is 1, with a missing level counting as 0. Any exception from building or starting
 * the intent is logged rather than thrown.
 */
package com.melbetor.lockstyle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class ServiceLaunchReceiver extends BroadcastReceiver {
	final ZyScreenService service;

	ServiceLaunchReceiver(ZyScreenService service) {
		this.service = service;
	}

	public void onReceive(Context context, Intent intent) {
		try {
			Intent lockIntent = new Intent();
			// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver context.
			lockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (LevelPrefs.getLevel(context, 0) == 1) {
				lockIntent.setClass(context, ZyScreenSaver.class);
			}
			context.startActivity(lockIntent);
			Log.i("BroadcastReceiver", "BroadcastReceiver");
		} catch (Exception e) {
			Log.i("Output:", e.toString());
		}
	}
}
