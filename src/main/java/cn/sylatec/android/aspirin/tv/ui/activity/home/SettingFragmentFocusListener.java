/*
 * Shows the enlarged layout of whichever settings tile gains focus.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.view.View;

import cn.sylatec.android.aspirin.tv.R;

/**
 * Shows only the enlarged layout of the focused tile, as SettingFocusListener does.
 */
class SettingFragmentFocusListener implements View.OnFocusChangeListener {
	final SettingFragment fragment;

	SettingFragmentFocusListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.setting_02:
			if (hasFocus) {
				// Called before this tile's layout is made visible, so what it hides cannot hide
				// this one. A focus loss changes nothing here; the next tile's gain does.
				fragment.hideBigViews();
				SettingFragment.bigLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.setting_03:
			if (hasFocus) {
				fragment.hideBigViews();
				fragment.loginLayoutBig.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
}
