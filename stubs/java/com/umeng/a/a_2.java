package com.umeng.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng SDK's start-up call that the splash screen makes (the SDK is not served
 * by any registry): it only logs the start.
 */
public class a_2 {

	public static void c(Context context) {
		Log.d("Umeng", "start " + context.getPackageName());
	}
}
