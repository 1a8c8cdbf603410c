/*
 * Negative button of the grid screen's login prompt; it does nothing, so the dialog just closes
 * and no sync starts.
 */
package cn.sylatec.android.aspirin.tv.ui.activity.drugbox;

import android.content.DialogInterface;

class DrugBoxGridNoOpDialogListener implements DialogInterface.OnClickListener {
	private final DrugBoxGridClickListener clickListener;

	DrugBoxGridNoOpDialogListener(DrugBoxGridClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
