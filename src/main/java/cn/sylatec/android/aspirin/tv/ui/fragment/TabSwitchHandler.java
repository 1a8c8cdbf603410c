/*
 * Routes four message codes to selection, focus and scroll changes on the fragment's list, running
 * on the Looper of the thread that built the handler.
 */
package cn.sylatec.android.aspirin.tv.ui.fragment;

import android.os.Handler;
import android.os.Message;

class TabSwitchHandler extends Handler {

	final HealthFoodRecommendFragment fragment;

	TabSwitchHandler(HealthFoodRecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other code is ignored.
		switch (msg.what) {
		case 1106:
			// Moves selection to row 0 only when it is elsewhere; 1104 does the reverse, moving
			// off row 0 to row 1.
			if (fragment.listView.getSelectedItemPosition() != 0) {
				fragment.listView.setSelection(0);
			}
			break;
		case 1104:
			if (fragment.listView.getSelectedItemPosition() == 0) {
				fragment.listView.setSelection(1);
			}
			break;
		case 1103:
			fragment.focusList();
			break;
		case 1105:
			fragment.scrollToTop();
			break;
		}
	}
}
