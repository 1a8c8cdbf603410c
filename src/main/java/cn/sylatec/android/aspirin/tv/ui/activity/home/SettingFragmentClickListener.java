/*
 * Routes clicks on the settings tab's two tiles. The about tile opens the info screen, and the
 * account tile either asks to log out or opens the login screen, depending on the SSO login state;
 * other ids are ignored.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.content.Intent;
import android.view.View;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.R;
import cn.sylatec.android.aspirin.tv.ui.activity.BaseActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.InfoActivity;
import cn.sylatec.android.aspirin.tv.ui.activity.LoginActivity;

/**
 * The settings tab's about and account tiles, as SettingClickListener handles them on the older
 * screen.
 */
class SettingFragmentClickListener implements View.OnClickListener {
	final SettingFragment fragment;

	SettingFragmentClickListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_02:
			// Opens the info screen with a title and a page taken from string resources. The start
			// below casts the host activity to BaseActivity, so any other host would throw
			// ClassCastException.
			Intent intent = new Intent(fragment.context, InfoActivity.class);
			intent.putExtra("title", fragment.getString(R.string.more_about));
			intent.putExtra("url", fragment.getString(R.string.more_about_file));
			((BaseActivity) fragment.getActivity()).startActivityAnimated(intent);
			break;
		case R.id.setting_03:
			if (MyApplication.ssoConfig.isLoggedIn()) {
				fragment.showLogoutDialog();
			} else {
				intent = new Intent(fragment.context, LoginActivity.class);
				// Started from the activity, so the result with request code 1122 arrives in the
				// activity's onActivityResult, not in the fragment's.
				fragment.getActivity().startActivityForResult(intent, 1122);
			}
			break;
		}
	}
}
