/*
 * Acts on the logout dialog's buttons, and only the positive button does anything here.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.content.DialogInterface;
import android.content.Intent;

import cn.sylatec.android.aspirin.tv.MyApplication;
import cn.sylatec.android.aspirin.tv.ui.activity.LoginActivity;
import cn.sylatec.sso.net.RequestClient;
import cn.sylatec.sso.task.LogoutTask;

/**
 * Both buttons of the logout dialog: "退出" logs out as LogoutDialogListener does, "取消" only
 * closes.
 */
class SettingFragmentDialogListener implements DialogInterface.OnClickListener {
	final SettingFragment fragment;

	SettingFragmentDialogListener(SettingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The server logout runs in the background and is not awaited. The login screen opens,
			// the local account is cleared and the tab is redrawn right away, in that order.
			new LogoutTask(fragment.context, new RequestClient(fragment.context), MyApplication.ssoConfig).execute();
			fragment.getActivity().startActivity(new Intent(fragment.context, LoginActivity.class));
			MyApplication.ssoConfig.clear();
			fragment.refreshLoginState();
		}
	}
}
