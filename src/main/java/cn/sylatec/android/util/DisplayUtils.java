package cn.sylatec.android.util;

import android.content.Context;

public class DisplayUtils {

	/**
	 * Rounded to the nearest dp: 720 px at density 1.5 gives 480.
	 */
	public static int pxToDp(Context context, int px) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds halves up for positive px. Negative px rounds toward
		// zero instead, so -1 at density 1 gives 0.
		return (int) (px / density + 0.5f);
	}
}
