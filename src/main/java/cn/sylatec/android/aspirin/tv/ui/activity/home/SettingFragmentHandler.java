package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1500 on the settings tab: opens the focused tile as a click would, or moves focus to the
 * about tile if neither tile holds it.
 */
class SettingFragmentHandler extends Handler {
	final SettingFragment fragment;

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs it.
	 */
	SettingFragmentHandler(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1500) {
			if (SettingFragment.aboutButton.isFocused()) {
				SettingFragment.aboutButton.performClick();
			} else if (fragment.logoutButton.isFocused()) {
				fragment.logoutButton.performClick();
			} else {
				// Made focusable first, because requestFocus does nothing on a view that cannot
				// take focus.
				SettingFragment.aboutButton.setFocusable(true);
				SettingFragment.aboutButton.requestFocus();
			}
		}
	}
}
