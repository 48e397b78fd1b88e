/*
 * Stores the single int setting "level" in the default SharedPreferences, caching the preferences
 * object in a static field on first use.
 */
package com.melbetor.lockstyle;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class LevelPrefs {
  private static SharedPreferences prefs;
  private static void initPrefs(Context context) {
    if (prefs == null)
      prefs = PreferenceManager.getDefaultSharedPreferences(context);
  }

  public static int getLevel(Context context, int defaultLevel) {
    initPrefs(context);
    return prefs.getInt("level", defaultLevel);
  }

  public static void setLevel(Context context, int level) {
    initPrefs(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("level", level);
    // commit writes the change to disk synchronously on the calling thread before returning.
    editor.commit();
  }
}
