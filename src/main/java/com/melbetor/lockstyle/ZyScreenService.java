/*
 * Registers one receiver for screen-off in onCreate and removes that same instance in onDestroy,
 * so it hears broadcasts for exactly the service's life.
 */
package com.melbetor.lockstyle;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Started by Zypingbao; while it runs, a screen-off broadcast reaches ServiceLaunchReceiver.
 */
public class ZyScreenService extends Service {
	private ServiceLaunchReceiver receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new ServiceLaunchReceiver(this);
		// Android delivers ACTION_SCREEN_OFF only to receivers registered in code, never to ones
		// declared in the manifest.
		registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
