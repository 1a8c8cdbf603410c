/*
 * Logs the user out when a dialog button is pressed. It runs a LogoutTask with a new RequestClient
 * and the shared ssoConfig, opens LoginActivity, clears ssoConfig and then calls the settings
 * activity's refreshLoginState.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.content.DialogInterface;
import android.content.Intent;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.ui.activity.LoginActivity;
import cn.sylatec.sso.net.RequestClient;
import cn.sylatec.sso.task.LogoutTask;

class LogoutDialogListener implements android.content.DialogInterface.OnClickListener {
	final HomeSettingActivity settingActivity;

	LogoutDialogListener(HomeSettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so any dialog button wired to this listener logs the user
		// out.
		RequestClient requestClient = new RequestClient(settingActivity.context);
		LogoutTask logoutTask = new LogoutTask(settingActivity.context, requestClient, MyApplication.ssoConfig);
		logoutTask.execute();
		Intent intent = new Intent(settingActivity.context, LoginActivity.class);
		settingActivity.startActivity(intent);
		MyApplication.ssoConfig.clear();
		settingActivity.refreshLoginState();
	}
}
