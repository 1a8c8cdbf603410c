/*
 * Handles clicks on the two settings buttons. setting_02 opens InfoActivity with a title and url
 * taken from string resources. setting_03 offers logout when ssoConfig reports a login, and
 * otherwise starts LoginActivity.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.activity.InfoActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.LoginActivity;

class SettingClickListener implements View.OnClickListener {
	final HomeSettingActivity settingActivity;

	SettingClickListener(HomeSettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_02:
			Intent intent = new Intent(settingActivity.context, InfoActivity.class);
			intent.putExtra("title", settingActivity.context.getString(R.string.more_about));
			intent.putExtra("url", settingActivity.context.getString(R.string.more_about_file));
			settingActivity.startActivityAnimated(intent);
			break;
		case R.id.setting_03:
			if (MyApplication.ssoConfig.isLoggedIn()) {
				settingActivity.showLogoutDialog();
			} else {
				intent = new Intent(settingActivity.context, LoginActivity.class);
				// Login is started from the parent activity with request code 1122, so the
				// parent's onActivityResult receives the result.
				settingActivity.getParent().startActivityForResult(intent, 1122);
			}
			break;
		}
	}
}
