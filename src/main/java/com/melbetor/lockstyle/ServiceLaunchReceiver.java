package com.melbetor.lockstyle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class ServiceLaunchReceiver extends BroadcastReceiver {
	final ZyScreenService service;

	ServiceLaunchReceiver(ZyScreenService paramZyScreenService) {
		this.service = paramZyScreenService;
	}

	public void onReceive(Context paramContext, Intent paramIntent) {
		// Any exception from building or starting the activity is logged, not rethrown.
		try {
			Intent localIntent = new Intent();
			// 268435456 is FLAG_ACTIVITY_NEW_TASK, needed to start an activity from a receiver
			// context.
			localIntent.setFlags(268435456);
			// Level 1, set by the checkbox in Zypingbao, selects ZyScreenSaver; a missing key
			// reads as 0.
			if (LevelPrefs.getLevel(paramContext, 0) == 1) {
				localIntent.setClass(paramContext, ZyScreenSaver.class);
			}
			paramContext.startActivity(localIntent);
			Log.i("BroadcastReceiver", "BroadcastReceiver");
		} catch (Exception localException) {
			Log.i("Output:", localException.toString());
		}
	}
}
