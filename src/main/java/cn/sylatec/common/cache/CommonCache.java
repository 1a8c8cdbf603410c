/*
 * Shares one process-wide reader of the private common_cache preferences, built lazily on the
 * first getInstance call.
 */
package cn.sylatec.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

public class CommonCache {
	private static CommonCache instance;
	private SharedPreferences prefs;

	private CommonCache(Context context) {
		prefs = context.getSharedPreferences("common_cache", Context.MODE_PRIVATE);
	}

	public static CommonCache getInstance(Context context) {
		// Only the first caller's Context is used; later ones are ignored.
		if (instance == null) {
			instance = new CommonCache(context);
		}
		return instance;
	}

	public String getStartupPicture() {
		// Returns an empty string when picture_startup is unset.
		return prefs.getString("picture_startup", "");
	}
}
