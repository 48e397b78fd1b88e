// Stand-in for the stats agent: logs the session calls and sends nothing.
package com.stats.agent;

import android.content.Context;
import android.util.Log;

public class StatsAgent {
	public static void onResume(Context context) {
		Log.i("StatsAgent", "onResume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.i("StatsAgent", "onPause " + context.getClass().getSimpleName());
	}
}
