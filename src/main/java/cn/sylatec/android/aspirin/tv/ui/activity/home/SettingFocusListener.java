/*
 * Shows the enlarged layout of whichever settings button gains focus, after hiding all of them
 * with hideBigLayouts. Losing focus changes nothing. setting_02 maps to setting01BigLayout and
 * setting_03 to setting03BigLayout.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.view.View;

import cn.sylatec.android.aspirin.tv.R;

class SettingFocusListener implements View.OnFocusChangeListener {
	final HomeSettingActivity settingActivity;

	SettingFocusListener(HomeSettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.setting_02:
			if (hasFocus) {
				settingActivity.hideBigLayouts();
				settingActivity.setting01BigLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.setting_03:
			if (hasFocus) {
				settingActivity.hideBigLayouts();
				settingActivity.setting03BigLayout.setVisibility(View.VISIBLE);
			}
			break;
		}
	}
}
