// Stand-in for the analytics agent: logs the session calls and sends nothing.
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public class AnalyticsAgent {
	public static void onStartSession(Context context) {
		Log.i("AnalyticsAgent", "onStartSession " + context.getClass().getSimpleName());
	}

	public static void onEndSession(Context context) {
		Log.i("AnalyticsAgent", "onEndSession " + context.getClass().getSimpleName());
	}
}
