/*
 * Each construction adds one to a launch counter in the app_stats preferences.
 */
package cn.sylatec.android.common.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Counts the app's starts in its preferences.
 */
public class AppStats {

	public AppStats(Application application) {
		SharedPreferences prefs = application.getSharedPreferences("app_stats", Context.MODE_PRIVATE);
		// A missing key reads as 0, so the first start stores 1; commit writes synchronously.
		prefs.edit().putInt("launches", prefs.getInt("launches", 0) + 1).commit();
	}
}
