package cn.sylatec.android.dialog;

import android.view.View;

/**
 * Sizes a view would take by itself, measured before layout, so they are known in onCreate.
 */
public class ViewUtils {

	public static int getViewWidth(View view) {
		measure(view);
		return view.getMeasuredWidth();
	}

	public static int getViewHeight(View view) {
		measure(view);
		return view.getMeasuredHeight();
	}

	private static void measure(View view) {
		// UNSPECIFIED lets the view take its desired size, and the 0 is ignored. Parent limits are
		// not applied, so the laid-out size can differ.
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(unspecified, unspecified);
	}
}
