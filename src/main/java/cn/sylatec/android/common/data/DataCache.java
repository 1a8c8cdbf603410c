package cn.sylatec.android.common.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Display settings kept in preferences. A TV shows every screen in landscape unless told otherwise.
 */
public class DataCache {

	private SharedPreferences prefs;

	public DataCache(Context context) {
		prefs = context.getSharedPreferences("data_cache", Context.MODE_PRIVATE);
	}

	public boolean isLandscapeOnly() {
		// A missing key reads as true, so a fresh install is landscape-only.
		return prefs.getBoolean("landscape_only", true);
	}
}
