/*
 * Positive button of the grid screen's login prompt: opens the login screen through the activity's
 * animated start, and the dialog closes as the button press ends.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.content.DialogInterface;
import android.content.Intent;

import cn.sylatec.android.aspirin.tv.ui.activity.LoginActivity;

class DrugBoxGridLoginDialogListener implements DialogInterface.OnClickListener {
	private final DrugBoxGridClickListener clickListener;

	DrugBoxGridLoginDialogListener(DrugBoxGridClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(clickListener.activity.context, LoginActivity.class);
		clickListener.activity.startActivityAnimated(intent);
	}
}
