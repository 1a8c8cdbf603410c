/*
 * Dialog listener that does nothing for any button, so pressing one only lets the dialog close as
 * usual.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.home;

import android.content.DialogInterface;

class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {
	final HomeSettingActivity settingActivity;

	NoOpDialogListener(HomeSettingActivity settingActivity) {
		this.settingActivity = settingActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
