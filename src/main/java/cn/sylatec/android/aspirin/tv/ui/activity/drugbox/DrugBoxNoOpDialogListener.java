/*
 * Button for the list screen's login-required alert; clicking does nothing beyond closing the
 * dialog, and no sync starts.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.content.DialogInterface;

class DrugBoxNoOpDialogListener implements DialogInterface.OnClickListener {
	private final DrugBoxActivityClickListener clickListener;

	DrugBoxNoOpDialogListener(DrugBoxActivityClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
