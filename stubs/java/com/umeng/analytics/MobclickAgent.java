package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK (not served by any registry): it only logs the page that
 * was resumed or paused; nothing is collected or sent.
 */
public class MobclickAgent {

	public static void onResume(Context context) {
		Log.d("MobclickAgent", "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d("MobclickAgent", "pause " + context.getClass().getSimpleName());
	}
}
